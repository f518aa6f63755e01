/*
 * Draws a fixed-size white circle: a white oval drawable is set as the background, and onMeasure
 * forces both sides to the same size whatever the parent allows.
 */
package com.wm.wmscanner.view

import android.content.res.ColorStateList
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class DotView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Converts six density-independent pixels to pixels, for example 12 px at density 2.0; lazy,
     * so it is computed on first use.
     */
    private val size by lazy {
        (6 * context.resources.displayMetrics.density).toInt()
    }

    private fun getDotColor(): Int {
        return ContextCompat.getColor(context, android.R.color.white)

    }

    init {
        val dotDrawable = GradientDrawable().apply {
            setColor(ColorStateList.valueOf(getDotColor()))
            shape = GradientDrawable.OVAL
        }
        background = dotDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
