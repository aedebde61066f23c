/*
 * Runs when the follow request fails: shows the retry toast using the button's own context and
 * re-enables the button that FollowClickListener disabled, so the user can tap again. Both steps
 * are skipped if the button is null.
 */
package com.valmeto.mike.micourse.user.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 关注失败之后的处理
 */
final class FollowErrorListener implements ErrorListener
{
    private FollowClickListener parent;

    FollowErrorListener( FollowClickListener parent )
    {
        this.parent = parent;
    }

    @Override
    public final void onErrorResponse( VolleyError error )
    {
        if ( parent.button != null )
        {
            ToastUtil.show( parent.button.getContext(), R.string.txt_please_retry );
            parent.button.setEnabled( true );
        }
    }
}
