package com.jalrador.sdk2.inquiry.shared.ui;

import com.airbnb.lottie.G;

public final class LottieColorSetup implements G {

    public final ThemeableLottieAnimationView animationView;

    public LottieColorSetup(ThemeableLottieAnimationView animationView) {
        this.animationView = animationView;
    }

    /**
     * Both color callbacks are registered on the "**" key path, which matches every element.
     */
    @Override
    public void a() {
        animationView.f_3.a(
            new com.airbnb.lottie.model.e("**"),
            1,
            new ForegroundColorCallback(animationView)
        );
        animationView.f_3.a(
            new com.airbnb.lottie.model.e("**"),
            2,
            new BackgroundColorCallback(animationView)
        );
    }
}
