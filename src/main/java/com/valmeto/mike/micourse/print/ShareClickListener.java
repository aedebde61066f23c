/*
 * Shares the page for hongbaoId to the timeline through the activity's shareService, with the same
 * fixed title and description as ShareAltClickListener.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    private SendBriberyDialogActivity activity;
    private int hongbaoId;

    ShareClickListener(SendBriberyDialogActivity activity, int hongbaoId) {
        this.activity = activity;
        this.hongbaoId = hongbaoId;
    }

    @Override
    public void onClick(View v) {
        // The address is a fixed prefix with hongbaoId appended.
        activity.shareService.shareWebpageToTimelineWithAltIcon(
                activity,
                "http://printshare.example/weixin/hongbao/" + hongbaoId,
                "送你云印打印券，宿舍门口完成打印，U盘再也不中毒",
                "云印自助打印机红包，宿舍门口免费打印，再也不用去文印店排队啦"
        );

    }
}
