/*
 * Click listener that shows a short toast asking the user to log in first; the click has no other
 * effect.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class LoginPromptListener implements View.OnClickListener {

    private Context context;

    public LoginPromptListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(context, "请先登录!", Toast.LENGTH_SHORT).show();
    }

}
