/*
 * Paints the whole view in maskColor with a transparent circle cut out of its centre, so only what
 * lies beneath the circle shows through. The mask is drawn once into an ARGB_8888 bitmap and
 * cached, and onDraw reuses it until the view's size changes. animateIn scales the view back to 1
 * over a time that grows with how far its current scale is from 1.
 */
package com.jalrador.sdk2.inquiry.selfie.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.jalrador.sdk2.inquiry.selfie.SelfieStyleables
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

internal class Pi2CircleMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private var maskBitmap: Bitmap? = null
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val maskRadiusFraction: Float
    private val maskColor: Int

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, SelfieStyleables.circleMaskView, 0, 0)
        try {
            // The radius is a fraction of the view's shorter side.
            maskRadiusFraction = styledAttrs.getFloat(0, 0.4f)
            maskColor = styledAttrs.getColor(1, Color.BLACK)
        } finally {
            styledAttrs.recycle()
        }
        setWillNotDraw(false)
    }

    /**
     * Duration grows with the distance between the current horizontal scale and [scale].
     */
    fun computeDurationMillis(scale: Float): Long {
        // Example: scaleX 3 toward 1 gives |3−1|/4·500 = 250 ms. A gap of 4 takes the full 500 ms.
        return ((abs(scaleX - scale) / 4f) * 500L).roundToLong()
    }

    override fun onDraw(canvas: Canvas) {
        // The cached bitmap is discarded whenever it no longer matches the current width and
        // height, for example after a layout change.
        val bitmap = maskBitmap?.takeUnless {
            it.width != width || it.height != height
        } ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            val bitmapCanvas = Canvas(it)
            bitmapCanvas.drawColor(maskColor)
            // The CLEAR xfermode zeroes the pixels inside the circle. On 1080×1920 with fraction
            // 0.4 the hole radius is 432 px.
            bitmapCanvas.drawCircle(
                bitmapCanvas.width / 2f,
                bitmapCanvas.height / 2f,
                min(bitmapCanvas.width, bitmapCanvas.height) * maskRadiusFraction,
                clearPaint
            )
            maskBitmap = it
        }
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
    }

    companion object {
        fun animateIn(view: Pi2CircleMaskView, onEnd: (() -> Unit)? = null) {
            view.animate()
                .setDuration(view.computeDurationMillis(1f))
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction {
                    onEnd?.invoke()
                }
                .start()
        }
    }
}
