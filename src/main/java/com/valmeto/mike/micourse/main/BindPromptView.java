/*
 * Drives a prompt that asks the user to bind a phone. Construction sends an is-phone-bound request
 * at once, and the listeners it creates read and write this object's package-visible fields to
 * react. A false answer inflates the stub and wires its two buttons. Detaching the stub cancels
 * the pending request, and fadeOut hides the inflated panel with a one-second animation.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.net.LoginNetService;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;

public final class BindPromptView {

    private LoginNetService accountRequester;
    RetryCallback retryCallback;
    /**
     * Kept so DetachCancelListener can cancel it when the stub leaves its window.
     */
    Request request;
    ViewStub stub;
    /**
     * Null until a false response inflates the panel, and fadeOut needs it set.
     */
    View contentView;
    View parentView;
    private Response.Listener<Boolean> successListener;
    private Response.ErrorListener errorListener;

    public BindPromptView(ViewStub stub, RetryCallback callback, View parentView) {
        this.stub = stub;
        Context context = stub.getContext();
        successListener = new BindResponseListener(this);
        errorListener = new BindErrorListener(this);
        accountRequester = LoginNetServiceImpl.create(context);
        request = accountRequester.isPhoneBound(
                successListener,
                errorListener);

        stub.addOnAttachStateChangeListener(new DetachCancelListener(this));
        this.retryCallback = callback;
        this.parentView = parentView;
    }

    public final void fadeOut() {
        Context context = contentView.getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        animation.setAnimationListener(new FadeOutListener(this));
        animation.setDuration(1000);
        contentView.startAnimation(animation);
    }
}
