/*
 * Rewinds the overlay's animation to its first frame, then fades the animation and its background
 * in over 200 ms. Only the animation view's fade gets an end action.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import androidx.camera.camera2.internal.i
import com.jalrador.sdk2.inquiry.selfie.databinding.SelfieOverlayBinding

class FadeInAction(
    private val binding: SelfieOverlayBinding,
    private val view: SelfieOverlayView,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Rewind the animation to its first frame before fading it in.
        binding.animationView.setFrame(0)
        view.fadeIn(binding.animationView, 200L).withEndAction(i(view, 3, binding, onEnd))
        view.fadeIn(binding.animationBackground, 200L)
    }
}
