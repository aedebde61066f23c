/*
 * Shows a network-error toast when listing the user's collection briefs fails; it reaches the
 * activity through the AddCollectionListener that created it, so it keeps no activity reference of
 * its own.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    final class CollectionsErrorListener implements Response.ErrorListener
    {
        private AddCollectionListener parent;

        CollectionsErrorListener(AddCollectionListener parent){
            this.parent = parent;
        }

        @Override
        public final void onErrorResponse(VolleyError error)
        {
            Toast.makeText(parent.activity, "网络错误!", Toast.LENGTH_SHORT).show();
        }
    }
