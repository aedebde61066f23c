/*
 * Finishes paper setup once the stats request returns. It builds and loads the article URL and
 * sets the collect button from the response. Only then does it attach the share handler, so
 * paperUrl is already set whenever the share dialog is built.
 */
package com.valmeto.mike.micourse.paper;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.util.Response2;

final class PaperDetailLoadListener implements Response.Listener<Response2> {
    final PaperDetailActivity activity; //引用源Activity

    PaperDetailLoadListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response2 response) {
        // For example, paper id 42 gives serverRoot + "/app/article/42"; the page loads whether or
        // not response.success is true.
        activity.paperUrl = ApiUrls.serverRoot + "/app/article/" + activity.paperId;

        activity.webView.loadUrl(activity.paperUrl);


        // On success the icon turns active and the button keeps the unclickable state set in
        // onCreate; otherwise the icon stays inactive and a tap opens the collection dialog.
        if (response.success)//执行成功
            activity.collectButton.setImageResource(R.mipmap.ic_action_collect_active);
        else {
            activity.collectButton.setClickable(true);
        }
        activity.shareButton.setOnClickListener(new ShareButtonClickListener(this));
    }
}
