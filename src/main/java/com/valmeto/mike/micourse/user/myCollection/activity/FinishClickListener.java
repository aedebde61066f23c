/*
 * Closes the create paper set screen when clicked, by calling finish on the activity it was built
 * with.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private CreatePaperSetActivity activity;
    FinishClickListener(CreatePaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
