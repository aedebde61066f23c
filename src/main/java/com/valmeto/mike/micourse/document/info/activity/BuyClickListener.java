/*
 * Handles taps on the download button while the file is not yet on disk. A logged-in user
 * (non-null id) starts a request, and PriceResponseListener checks the Integer it returns against
 * the document's price; a null id only shows a toast.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class BuyClickListener implements View.OnClickListener {

    /**
     * Package-private so that PriceResponseListener can reach the activity through this listener.
     */
    final DocDetailActivity hostActivity;
    private Integer points;

    BuyClickListener(DocDetailActivity host, Integer point) {
        this.hostActivity = host;
        this.points = point;
    }

    @Override
    public final void onClick(View v) {
        if (points != null) {
            hostActivity.userPoints.fetchUnreadCount( new PriceResponseListener(this), hostActivity.loadErrorListener);
        } else {
            ToastUtil.show(hostActivity, 2131165331);
        }
    }
}
