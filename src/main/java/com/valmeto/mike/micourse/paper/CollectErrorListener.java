/*
 * Reports a failed add-article-to-set request, issued from PaperDetailActivity.onPaperRemoved, as
 * a short network-error toast; the VolleyError itself is ignored.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CollectErrorListener implements Response.ErrorListener
{
    private PaperDetailActivity activity;

    CollectErrorListener(PaperDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error){
        Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
    }
}
