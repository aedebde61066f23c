/*
 * Reports the outcome of adding selected files for printing as a short toast.
 * CompletedOrderDetailActivity builds it as its print success listener and hands it the
 * RepeatStats result.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.RepeatStats;

final class AddResultListener implements Response.Listener {

    private CompletedOrderDetailActivity activity;

    AddResultListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        RepeatStats repeatStats = (RepeatStats) response;
        // Success needs both counts at zero. For example, repeat 1 with badFormat 0 falls to the
        // else branch and shows both counts.
        if (repeatStats.getRepeat() == 0 && repeatStats.getBadFormat() == 0) {
            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "重复资源: " + repeatStats.getRepeat() + " 格式错误: " + repeatStats.getBadFormat(), Toast.LENGTH_SHORT).show();
        }

    }
}
