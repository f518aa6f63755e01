/*
 * Copies each value of the sweep animator into the arc view's progress and invalidates, so the arc
 * redraws at that percentage.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import android.animation.ValueAnimator

internal class ProgressUpdateListener(
    private val animator: ValueAnimator,
    private val arcView: Pi2ProgressArcView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        arcView.progress = animator.animatedValue as Float
        arcView.invalidate()
    }
}
