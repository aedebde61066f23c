/*
 * Handles a tap on a recharge plan. It marks that plan as the only checked one, locks all plans
 * against further taps and starts payment through PayService. The AlipayPayCallback it passes
 * later unlocks the plans.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final AlipayRechargeActivity activity;

    ProductItemClickListener(AlipayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int index, long l) {
        // A disabled plan means a payment is still waiting for its result, so the tap only shows a
        // waiting toast.
        if (!activity.products.get(index).isEnabled()) {
            Toast.makeText(activity, "等待响应中...", Toast.LENGTH_SHORT).show();
            return;
        }
        for (RechargePlan product: activity.products) {
            product.setChecked(false);
        }
        activity.products.get(index).setChecked(true);
        activity.adapter.notifyDataSetChanged();

        // 支付结果返回前禁止再次选择
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            activity.adapter.getItem(i).setEnabled(false);
        }

        // The plan id comes from the products list, which is the adapter's backing list, so the
        // index matches the grid position.
        activity.payProcessor.payMiliRefill(activity.products.get(index).getId(), new AlipayPayCallback(this));
    }
}
