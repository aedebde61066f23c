/*
 * Attached to the help row by AboutActivity. It starts WebViewActivity with the help page address
 * under the extra url and a fixed title under the extra title.
 */
package com.valmeto.mike.micourse.user.setting;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

final class OpenHelpListener implements View.OnClickListener {
    private AboutActivity activity;

    OpenHelpListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://course-app.example/help");
        intent.putExtra("title", "帮助");
        activity.startActivity(intent);
    }
}
