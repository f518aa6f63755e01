package com.jalrador.sdk2.inquiry.selfie.view

import android.animation.ValueAnimator
import kotlin.math.abs

/**
 * Advances the [arcView]'s [Pi2ProgressArcView.rotationOffset] until it wraps past 360 degrees,
 * then resets it to 0 and cancels the animation.
 */
internal class SpinLoopListener(
    private val animator: ValueAnimator,
    private val arcView: Pi2ProgressArcView
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Starts at 0 to match the animator's first value, so the first step is measured from there.
     */
    private var lastValue = 0f
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currValue = animator.animatedValue as Float
        val diff = currValue - lastValue
        val previousOffset = arcView.rotationOffset
        // The absolute step keeps the offset advancing on reversed passes too. For example, 350
        // plus a step of 20 gives 10, which is below 350 and counts as a wrap.
        arcView.rotationOffset = (arcView.rotationOffset + abs(diff)) % 360
        if (previousOffset > arcView.rotationOffset) {
            // wrapped around: transition rotationOffset back to 0
            arcView.rotationOffset = 0f
            animation.cancel()
        }

        lastValue = currValue
        arcView.invalidate()
    }
}
