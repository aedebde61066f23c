/*
 * Reacts to the is-phone-bound answer: when the phone is not bound, it inflates the prompt and
 * hooks up its confirm and cancel buttons; a true answer does nothing.
 */
package com.valmeto.mike.micourse.main;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;

final class BindResponseListener implements Response.Listener {

    private BindPromptView owner;

    BindResponseListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        boolean isBound = (Boolean) response;
        if(!isBound) {
            Log.d("hehehe","initBindView ");
            owner.stub.setVisibility(View.VISIBLE);
            // A ViewStub inflates only once, so the stub is dropped after being made visible, and
            // the panel is looked up through the parent view instead.
            owner.stub = null;
            owner.contentView = owner.parentView.findViewById(R.id.setting_page_bind_panel);
            owner.contentView.findViewById(R.id.setting_page_bind_panel_confirm_button).setOnClickListener(new BindRetryClickListener(owner));
            owner.contentView.findViewById(R.id.setting_page_bind_panel_cancel_button).setOnClickListener(new BindSkipClickListener(owner));
        }
    }
}
