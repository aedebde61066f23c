package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.completedOrder.activity.CompletedOrderActivity;

/**
 * Opens the completed orders screen from the clicked view's context; it needs no fragment or
 * activity reference, only a view hosted in an activity.
 */
final class OpenCompletedOrderListener implements View.OnClickListener{
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, CompletedOrderActivity.class);
        v.getContext().startActivity(intent);
    }
}
