/*
 * Click handler that the resource set screen puts on its comment button for types 1 and 2; it only
 * shows a short toast saying there are no comments.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class NoCommentsToastListener implements View.OnClickListener {

    private ResourceSetDetailActivity activity;
    NoCommentsToastListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(activity, "没有评论啦!", Toast.LENGTH_SHORT).show();
    }
}
