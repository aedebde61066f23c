/*
 * Sends a follow or unfollow request for one tag when a view is tapped and hands the outcome to a
 * ResultCallback. The four package listeners each keep this object and the tapped view, turn the
 * view back on and call callback, so setCallback has to run before any response can arrive.
 */
package com.valmeto.mike.micourse.tag.subscribe;

import android.view.View;

import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.util.ResultCallback;
import com.valmeto.mike.micourse.util.Response2;

public final class SubscribeClickListener implements View.OnClickListener {
    private int tagId;
    private int tagType;
    /**
     * 0 selects followTag; any other value selects unfollowTag.
     */
    private int mode;
    public  static int DEFAULT_MODE = 1;

    ResultCallback<Response2> callback;

    public SubscribeClickListener(int tagId, int tagType) {
        this.mode = 0;
        this.tagId = tagId;
        this.tagType = tagType;
    }

    public SubscribeClickListener(int tagId, int tagType, int mode) {
        this.tagId = tagId;
        this.tagType = tagType;
        this.mode = mode;
    }

    public final void setCallback(ResultCallback<Response2> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Blocks repeat taps until one of the response listeners enables the view again.
        v.setEnabled(false);
        TagApi api = TagApiImpl.create(v.getContext());
        if (mode == 0) {
            api.followTag(tagId, tagType,
                    new SubscribeSuccessListener(this, v),
                    new SubscribeErrorListener(this, v));
        } else {
            api.unfollowTag(tagId, tagType,
                    new UnsubscribeSuccessListener(this, v),
                    new UnsubscribeErrorListener(this, v));
        }
    }

}
