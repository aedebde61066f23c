/*
 * Handles a failed add-to-print request sent by ResourceSetDetailAddClickListener: whatever the
 * cause, it shows one fixed network-error toast on that listener's activity.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class AddFromListErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailAddClickListener owner;

    AddFromListErrorListener(ResourceSetDetailAddClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        ToastUtil.show(owner.activity, "网络错误!");
    }
}
