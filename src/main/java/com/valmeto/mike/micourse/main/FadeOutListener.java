/*
 * Finishes the bind prompt's fade-out: when the animation ends, it sets the panel to GONE, because
 * an animation alone doesn't change visibility and the panel would reappear.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener{

    private BindPromptView owner;

    FadeOutListener(BindPromptView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.contentView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
