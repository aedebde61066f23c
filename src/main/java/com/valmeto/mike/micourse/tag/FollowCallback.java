/*
 * Result callback for a follow request started from a TagAdapter row. It shows a wait toast at
 * start. On a successful Response2 it marks the Tag as followed, sets the checked icon and asks
 * the adapter to redraw. A failure only shows a toast and leaves the Tag unchanged.
 */
package com.valmeto.mike.micourse.tag;

import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.ResultCallback;
import com.valmeto.mike.micourse.util.Response2;

final class FollowCallback implements ResultCallback {
    private TagAdapter adapter;
    private Tag tag;
    private TagViewHolder holder;

    FollowCallback(TagAdapter adapter, Tag tag, TagViewHolder holder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    public final void onResult(Object response) {
        // Assumes the result is a Response2; any other type throws ClassCastException.
        Response2 feedback = (Response2) response;
        if (feedback.success) {
            // Once attentioned is true, the rebind below gives the row an unfollow listener.
            tag.attentioned = true;
            Toast.makeText(this.adapter.context,"关注成功!",Toast.LENGTH_SHORT).show();
            holder.iconView.setImageResource(R.drawable.ic_subscribe_check);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.adapter.context,"关注失败!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        Toast.makeText(this.adapter.context, R.string.Hint_Network_Wait,Toast.LENGTH_SHORT).show();
    }
}
