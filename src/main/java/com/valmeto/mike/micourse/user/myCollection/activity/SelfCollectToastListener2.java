/*
 * Click handler that only shows a short fixed toast on the activity. It ignores the clicked view
 * and changes no state.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class SelfCollectToastListener2 implements View.OnClickListener {
    private PaperSetDetailActivity activity;

    SelfCollectToastListener2(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity, "不能收藏自己的文集哦!", Toast.LENGTH_SHORT).show();
    }
}
