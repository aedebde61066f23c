package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentsActivity;

/**
 * Opens the feedback board (comment category 0) from the clicked view's context, with no state.
 */
final class OpenFeedbackListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, CommentsActivity.class);
        // Type 0 is the feedback board, as the settings screen's feedback row sends it.
        intent.putExtra("id", 0);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }
}
