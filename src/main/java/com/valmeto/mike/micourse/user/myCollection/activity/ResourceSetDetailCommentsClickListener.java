/*
 * Comments button on the resource-set detail screen: it opens CommentsActivity with an explicit
 * Intent, putting the set's resourceSetId under "id" and the fixed value 4 under "type". The
 * clicked view is ignored.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentsActivity;

final class ResourceSetDetailCommentsClickListener implements View.OnClickListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailCommentsClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putExtra("id", activity.resourceSetId);
        intent.putExtra("type", 4);
        intent.setClass(activity, CommentsActivity.class);
        activity.startActivity(intent);
    }
}
