package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

/**
 * Opens the help page in WebViewActivity from the clicked view's context, with no state.
 */
final class OpenHelpListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        // Same page and heading as the help row of the About screen.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "http://course-app.example/help");
        intent.putExtra("title", "帮助");
        context.startActivity(intent);
    }
}
