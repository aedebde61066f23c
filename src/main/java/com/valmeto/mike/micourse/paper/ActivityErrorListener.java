/*
 * Turns a failed collection-brief fetch, started by CollectClickListener, into a short
 * network-error toast on the paper detail activity; the error details are not read.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ActivityErrorListener implements Response.ErrorListener
    {
        private PaperDetailActivity activity;


        ActivityErrorListener(PaperDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError error)
        {
            Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
        }
    }
