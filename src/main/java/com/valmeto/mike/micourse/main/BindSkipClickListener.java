/*
 * Cancel-button handler for the bind prompt: it disables the tapped button so repeated taps do
 * nothing, then calls the owner's retry callback.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class BindSkipClickListener implements View.OnClickListener {

    private BindPromptView owner;

    BindSkipClickListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        owner.retryCallback.onRetry();
    }
}
