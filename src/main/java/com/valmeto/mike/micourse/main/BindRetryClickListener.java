/*
 * Confirm-button handler for the bind prompt: it starts the fade-out, and FadeOutListener then
 * hides the panel.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class BindRetryClickListener implements View.OnClickListener {

    private BindPromptView owner;

    BindRetryClickListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.fadeOut();
    }
}
