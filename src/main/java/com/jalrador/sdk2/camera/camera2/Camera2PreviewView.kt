package com.jalrador.sdk2.camera.camera2

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import kotlin.math.ceil
import kotlin.math.max

/**
 * Holds one SurfaceView and lays it out at the aspect ratio given by aspectWidth and aspectHeight,
 * scaled to cover the whole view and centered, so the overflow is cropped equally on both sides.
 */
class Camera2PreviewView(
    context: Context,
    attrs: AttributeSet
) : ViewGroup(context, attrs) {
    // Initially, we don't know about this stuff
    var aspectWidth: Int = 0
    var aspectHeight: Int = 0
    var surfaceView: SurfaceView

    init {
        surfaceView = SurfaceView(context)
        addView(surfaceView)
    }

    val holder: SurfaceHolder
        get() = surfaceView.holder

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // A zero ratio would divide by zero below, so the child just fills our bounds.
        if (aspectWidth != 0 && aspectHeight != 0) {
            val w = measuredWidth
            val h = measuredHeight
            // The larger factor covers both axes. For example, a 1080x1920 view with a 480x640
            // ratio gives scale max(2.25, 3.0) = 3.0, child 1440x1920, left = -180, top = 0.
            val scale = max(w.toDouble() / aspectWidth, h.toDouble() / aspectHeight)
            val childWidth = ceil(scale * aspectWidth).toInt()
            val childHeight = ceil(scale * aspectHeight).toInt()
            val left = -maxOf(0, childWidth - w) / 2
            val top = -maxOf(0, childHeight - h) / 2
            surfaceView.layout(left, top, left + childWidth, top + childHeight)
        } else {
            // We don't know what aspect ratio we're dealing with, so just do the default
            surfaceView.layout(0, 0, r - l, b - t)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // We (importantly) tell the surfaceview to measure itself at the correct aspect ratio,
        // but we (correctly) tell our parent that we will fill the available space. We can fill the
        // space because we will scale the SurfaceView and restrict its layout to the space in onLayout.
        setMeasuredDimension(
            View.resolveSize(Integer.MAX_VALUE, widthMeasureSpec),
            View.resolveSize(Integer.MAX_VALUE, heightMeasureSpec)
        )
        // With no ratio known yet, this measures the SurfaceView at 0x0.
        surfaceView.measure(
            MeasureSpec.makeMeasureSpec(aspectWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(aspectHeight, MeasureSpec.EXACTLY)
        )
    }
}
