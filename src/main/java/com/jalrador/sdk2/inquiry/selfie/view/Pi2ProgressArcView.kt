/*
 * Draws a stroked arc whose sweep is progress percent of a full circle, starting at startAngle
 * plus rotationOffset. animateProgressTo moves progress with a ValueAnimator:
 * ProgressUpdateListener writes each value and invalidates, and onEnd is posted 100 ms after the
 * animator ends. startSpinning first checks rotationOffset. If it is non-zero, it runs a looping
 * animator whose SpinLoopListener turns the offset until it wraps and resets to zero, and then it
 * animates progress. Styled attributes supply the radius fraction, start angle, initial progress,
 * stroke colour and stroke width.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.jalrador.sdk2.inquiry.selfie.SelfieStyleables
import kotlin.math.abs
import kotlin.math.min

internal class Pi2ProgressArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {

    private var spinAnimator: ValueAnimator? = null
    private var indeterminateAnimator: ValueAnimator? = null
    private var sweepAnimator: ValueAnimator? = null
    /**
     * Degrees added to startAngle when drawing. The spin listeners keep it in [0, 360).
     */
    var rotationOffset = 0f
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radiusFraction: Float
    private val startAngle: Float
    /**
     * Percent of a full circle: 25 draws a 90° sweep and 100 a full ring.
     */
    var progress: Float = 0f

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, SelfieStyleables.progressArcView, 0, 0)
        try {
            radiusFraction = styledAttrs.getFloat(0, 0.4f)
            // 270° is the top of the circle, since canvas angles run clockwise from three o'clock.
            startAngle = styledAttrs.getFloat(2, 270f)
            progress = styledAttrs.getFloat(1, 0f)
            arcPaint.apply {
                color = styledAttrs.getColor(3, Color.WHITE)
                strokeWidth = styledAttrs.getDimensionPixelSize(4, 4).toFloat()
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.BUTT
            }
        } finally {
            styledAttrs.recycle()
        }
        setWillNotDraw(false)
    }

    fun startSpinning(targetProgress: Float, onEnd: (() -> Unit)?) {
        indeterminateAnimator?.cancel()
        val currentRotationOffset = rotationOffset
        if (currentRotationOffset != 0f) {
            // Keep spinning until the rotation offset wraps back to zero, so the arc
            // does not jump back to its start angle.
            spinAnimator = ValueAnimator.ofFloat(0f, 100f)
                .apply {
                    // A 0→100 value reversing every 300 ms adds about 100° per pass. An offset of
                    // 50 therefore wraps after roughly four passes.
                    duration = 300L
                    addUpdateListener(SpinLoopListener(this, arcView = this@Pi2ProgressArcView))
                    interpolator = LinearInterpolator() // linear interpolator
                    repeatCount = ValueAnimator.INFINITE // repeat indefinitely
                    repeatMode = ValueAnimator.REVERSE // reverse after each repetition
                    start()
                }
        }
        // This runs at once rather than after the spin, so the sweep and the rewind to zero
        // overlap.
        animateProgressTo(targetProgress, onEnd)
    }

    fun animateProgressTo(targetProgress: Float, onEnd: (() -> Unit)?) {
        // Exact float equality. Here onEnd runs synchronously, without the 100 ms delay used after
        // an animation.
        if (progress == targetProgress) {
            // already at the target progress - no need to animate
            onEnd?.invoke()
        } else {
            // Cancelling still fires the old animator's onAnimationEnd, so its onEnd is posted
            // too.
            sweepAnimator?.cancel()
            val startProgress = progress
            sweepAnimator = ValueAnimator.ofFloat(startProgress, targetProgress)
                .apply {
                    // One second per full 0→100 sweep. For example, 20→50 takes 300 ms.
                    duration = (1000L * (abs(targetProgress - startProgress) / 100f)).toLong()
                    addUpdateListener(ProgressUpdateListener(this, arcView = this@Pi2ProgressArcView))
                    addListener(AnimationEndListener(onEnd, view = this@Pi2ProgressArcView))
                    start()
                }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // Subtracting half the stroke keeps its outer edge on the radiusFraction circle. A
        // 1000×800 view with 0.4 and a 4 px stroke gives 320 − 2 = 318.
        val radius = min(width, height) * radiusFraction - (arcPaint.strokeWidth / 2)
        canvas.drawArc(
            /* left = */ cx - radius,
            /* top = */ cy - radius,
            /* right = */ cx + radius,
            /* bottom = */ cy + radius,
            /* startAngle = */ startAngle + rotationOffset,
            /* sweepAngle = */ progress * 360 / 100f,
            /* useCenter = */ false,
            /* paint = */ arcPaint
        )
    }

    /**
     * Nothing here invalidates, so the new colour shows on the next redraw.
     */
    fun setStrokeColor(newColor: Int) {
        arcPaint.color = newColor
    }

    /**
     * Like the colour, this takes effect at the next draw. The radius in onDraw depends on it.
     */
    fun setStrokeWidth(newWidth: Float) {
        arcPaint.strokeWidth = newWidth
    }

    private class AnimationEndListener(
        private val onEnd: (() -> Unit)?,
        private val view: Pi2ProgressArcView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationEnd(animator: Animator) {
            // Posted through the view's queue 100 ms later. This also happens after a cancel,
            // because cancel ends the animator.
            onEnd?.let { view.postDelayed({ it() }, 100L) }
        }
    }
}
