/*
 * Click handler on the paper set screen that shows a short toast saying there are no comments,
 * without opening any screen.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class NoCommentsClickListener implements View.OnClickListener {

    private PaperSetDetailActivity activity;
    NoCommentsClickListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(activity, "没有评论啦!", Toast.LENGTH_SHORT).show();
    }
}
