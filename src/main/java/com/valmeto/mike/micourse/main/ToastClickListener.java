/*
 * Click handler that only shows the user page toast message from resources, using the clicked
 * view's context.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ToastClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ToastUtil.show(v.getContext(), R.string.ivUserPageToast);
    }
}
