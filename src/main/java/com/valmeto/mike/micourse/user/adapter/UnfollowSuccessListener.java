/*
 * Runs when the unfollow request succeeds: re-enables the button, shows the unfollow-success toast
 * and calls owner.showUnfollowedState with the user and button so the row shows the unfollowed
 * state. The response body is not read, and nothing happens if the button is null.
 */
package com.valmeto.mike.micourse.user.adapter;

import com.android.volley.Response.Listener;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 取消关注成功之后的处理
 */
final class UnfollowSuccessListener implements Listener
{
    private UnfollowClickListener parent;

    UnfollowSuccessListener( UnfollowClickListener parent )
    {
        this.parent = parent;
    }

    @Override
    public final void onResponse( Object response )
    {
        if ( parent.button != null )
        {
            parent.button.setEnabled(true);
            ToastUtil.show( parent.button.getContext(), R.string.txt_unfollow_user_success );
            parent.owner.showUnfollowedState( parent.brief, parent.button );
        }
    }
}
