package com.jalrador.sdk2.inquiry.governmentid.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Dims what lies under it except the spotlight, a rounded rectangle of [cornerRadius] that
 * [SpotlightLayoutListener] fits to a view's bounds.
 */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField
    var cornerRadius: Float = 0f

    @JvmField
    var spotlightPath: Path? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = spotlightPath ?: return
        canvas.save()
        canvas.clipOutPath(path)
        canvas.drawColor(Color.argb(160, 0, 0, 0))
        canvas.restore()
    }
}
