/*
 * Shows the success toast once addArticleToSet, started from PaperDetailActivity.onPaperRemoved,
 * reports success; the response object passed in is never read.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;

    /**
     * 收藏文章成功的Listener。
     */
    final class CollectSuccessListener implements Response.Listener
    {
        private PaperDetailActivity activity;
        CollectSuccessListener(PaperDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public final void onResponse(Object e)
        {
            Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
        }
    }
