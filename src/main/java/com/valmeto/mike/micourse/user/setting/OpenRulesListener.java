/*
 * Attached to the rules row by AboutActivity. It starts WebViewActivity with the rules page
 * address under the extra url and a fixed title under the extra title.
 */
package com.valmeto.mike.micourse.user.setting;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

final class OpenRulesListener implements View.OnClickListener {
    private AboutActivity activity;

    OpenRulesListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://course-app.example/rules");
        intent.putExtra("title", "米粒规则");
        activity.startActivity(intent);
    }
}
