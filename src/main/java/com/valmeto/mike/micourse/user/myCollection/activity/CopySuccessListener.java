/*
 * On a successful copy, shows a short confirmation toast; the response body is ignored and no list
 * or state in the activity changes.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class CopySuccessListener implements Response.Listener {

    private PaperSetDetailActivity activity;
    CopySuccessListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
    }
}
