/*
 * Reacts to Done by showing a success toast; the click does nothing else, so the tags are not read
 * and the screen stays open.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.view.View;
import android.widget.Toast;

final class DoneClickListener implements View.OnClickListener {

    private DocEditActivity activity;

    DoneClickListener(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity,"修改成功",Toast.LENGTH_SHORT).show();
    }
}
