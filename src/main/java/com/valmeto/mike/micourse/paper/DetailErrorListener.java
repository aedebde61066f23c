/*
 * Handles failure of the paper stats request made in onCreate with a network-error toast; the page
 * is then never loaded, the collect button stays unclickable and the share button gets no handler.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailErrorListener implements Response.ErrorListener
    {
        private PaperDetailActivity activity;

        DetailErrorListener(PaperDetailActivity paperDetailActivity){
            activity = paperDetailActivity;
        }

        @Override
        public final void onErrorResponse(VolleyError error)
        {
            Toast.makeText(activity, "网络错误!", Toast.LENGTH_SHORT).show();
        }
    }
