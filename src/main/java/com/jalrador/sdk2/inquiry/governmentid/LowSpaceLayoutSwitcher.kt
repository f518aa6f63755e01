package com.jalrador.sdk2.inquiry.governmentid

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.miroro.sparkdriver.R

/**
 * Run once the review page is laid out: when its disclaimer and buttons would come closer than the
 * minimum margin to the capture hint above them, the page switches to its low-space layout.
 */
internal class LowSpaceLayoutSwitcher(private val renderer: GovernmentIdReviewRenderer) : Runnable {
    override fun run() {
        val binding = renderer.binding
        val context = binding.root.context
        val threshold = context.resources.getDimensionPixelOffset(R.dimen.pi2_governmentid_buttons_min_margin) +
            binding.overlayHint.bottom
        if (binding.disclaimerView.top < threshold) {
            val constraints = renderer.constraints
            // The inflated layout has no parent and serves only as the source of the constraints.
            constraints.clone(
                LayoutInflater.from(context).inflate(R.layout.pi2_governmentid_review_low_space, null) as ConstraintLayout,
            )
            TransitionManager.beginDelayedTransition(binding.cameraScreenContent, ChangeBounds())
            constraints.applyTo(binding.cameraScreenContent)
        }
    }
}
