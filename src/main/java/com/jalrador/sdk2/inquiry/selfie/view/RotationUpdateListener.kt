/*
 * Adds the absolute change between successive animated values to the arc's rotationOffset,
 * wrapping at 360. A reversing animator therefore still turns the arc one way only.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import android.animation.ValueAnimator
import kotlin.math.abs

internal class RotationUpdateListener(
    private val animator: ValueAnimator,
    private val arcView: Pi2ProgressArcView
) : ValueAnimator.AnimatorUpdateListener {
    private var lastValue = 0f
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currValue = animator.animatedValue as Float
        val diff = currValue - lastValue
        // Example: values 0→100→0 add 200°. An offset of 300 plus 100 becomes 40.
        arcView.rotationOffset = (arcView.rotationOffset + abs(diff)) % 360
        lastValue = currValue
        arcView.invalidate()
    }
}
