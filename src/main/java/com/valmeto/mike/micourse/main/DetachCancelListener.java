/*
 * Cancels the bind prompt's pending network request once the stub is detached from its window, so
 * no response is handled for a view that is gone.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class DetachCancelListener implements View.OnAttachStateChangeListener {

    private BindPromptView owner;

    DetachCancelListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if(owner.request != null) owner.request.cancel();
    }
}
