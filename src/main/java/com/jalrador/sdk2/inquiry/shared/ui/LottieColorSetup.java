/*
 * Once a Lottie composition loads, registers value callbacks on every key path. Fill COLOR goes
 * through ForegroundColorCallback and STROKE_COLOR through BackgroundColorCallback, and both look
 * colors up in the view's colorReplacements map.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public final class LottieColorSetup implements LottieOnCompositionLoadedListener {

    public final ThemeableLottieAnimationView animationView;

    public LottieColorSetup(ThemeableLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        animationView.addValueCallback(
            new KeyPath("**"),
            LottieProperty.COLOR,
            new ForegroundColorCallback(animationView)
        );
        animationView.addValueCallback(
            new KeyPath("**"),
            LottieProperty.STROKE_COLOR,
            new BackgroundColorCallback(animationView)
        );
    }
}
