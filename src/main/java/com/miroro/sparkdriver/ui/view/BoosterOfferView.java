package com.miroro.sparkdriver.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/* Written for the view bindings: the project names this view but had no class for it. */
/** Card of a booster offer; fades in as its animator runs (see AnimatorUpdateDispatcher). */
public class BoosterOfferView extends FrameLayout {

    public BoosterOfferView(Context context) {
        this(context, null);
    }

    public BoosterOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoosterOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void applyAnimatorUpdate(BoosterOfferView view, ValueAnimator animator) {
        view.setAlpha(animator.getAnimatedFraction());
    }
}
