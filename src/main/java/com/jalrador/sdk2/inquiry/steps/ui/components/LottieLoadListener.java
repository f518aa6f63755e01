/*
 * Implements the Lottie library's G interface; its a() callback only calls f() on the stored
 * binding's animationView.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.shared.databinding.AnimationBinding;

public final class LottieLoadListener implements com.airbnb.lottie.G {
    public final AnimationBinding binding;

    public LottieLoadListener(final AnimationBinding binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        this.binding.animationView.f();
    }
}
