/*
 * Lets one listener class serve two kinds of view: the kind chosen at construction routes every
 * animator frame to a static update method of the matching view class.
 */
package com.miroro.sparkdriver.ui.view;

import android.animation.ValueAnimator;
import android.view.View;

/** Forwards animator updates to the view selected by {@code kind}. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;

    public AnimatorUpdateDispatcher(int i, View view) {
        this.kind = i;
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        View view = this.target;
        // Kind 0 goes to BoosterOfferView and every other value to SwipeButton; the target must be
        // of that class or the cast throws ClassCastException.
        switch (i) {
            case 0:
                BoosterOfferView.applyAnimatorUpdate((BoosterOfferView) view, valueAnimator);
                break;
            default:
                SwipeButton.onCollapseAnimationUpdate((SwipeButton) view, valueAnimator);
                break;
        }
    }
}
