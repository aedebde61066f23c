/*
 * Closes the edit screen on Cancel; the tags exist only in this activity's memory, so finishing
 * discards them.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private DocEditActivity activity ;

    CancelClickListener(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
