/*
 * Runs when the follow request succeeds: re-enables the button, shows the follow-success toast and
 * calls owner.showFollowedState with the user and button so the row shows the followed state. The
 * response body is not read, and nothing happens if the button is null.
 */
package com.valmeto.mike.micourse.user.adapter;

import com.android.volley.Response.Listener;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 关注成功之后的处理
 */
final class FollowSuccessListener implements Listener
{
    private FollowClickListener parent;

    FollowSuccessListener( FollowClickListener parent )
    {
        this.parent = parent;
    }

    @Override
    public final void onResponse( Object response )
    {
        if ( parent.button != null )
        {
            parent.button.setEnabled( true );
            ToastUtil.show( parent.button.getContext(), R.string.txt_follow_success );
            parent.owner.showFollowedState( parent.brief, parent.button );
        }
    }
}
