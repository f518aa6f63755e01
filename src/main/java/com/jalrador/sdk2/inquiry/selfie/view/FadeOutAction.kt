/*
 * Fades the overlay's animation and its background out over 200 ms. onEnd is attached as the end
 * action of the animation view's fade only, not the background's.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import com.jalrador.sdk2.inquiry.selfie.databinding.SelfieOverlayBinding

class FadeOutAction(
    private val view: SelfieOverlayView,
    private val binding: SelfieOverlayBinding,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        view.fadeOut(binding.animationView, 200L).withEndAction(onEnd)
        view.fadeOut(binding.animationBackground, 200L)
    }
}
