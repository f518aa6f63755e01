/*
 * Sizes a RecyclerView to the tallest of its current children. On each measure pass, every
 * attached child is measured against the available width with an unspecified height. The tallest
 * result becomes an exact height spec for the normal RecyclerView measurement.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class AutoHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The max width each child can occupy
        val adjustedWidth = (MeasureSpec.getSize(widthSpec) - paddingLeft - paddingRight).let { if (it > 0) it else 0 }
        // Keeps the parent's width mode, so children are bounded by the same rule as this view.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.getMode(widthSpec))

        // Find max height needed
        val height = children
            .onEach { it.measure(childWidthSpec, MeasureSpec.UNSPECIFIED) }
            .map { it.measuredHeight }
            .maxOrNull() ?: 0

        // Set RecyclerView measurements
        val adjustedHeightSpec = if (height != 0) {
            // Pins the height to the tallest child; for example, children measuring 40, 72 and 55
            // px give 72 px.
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else {
            // With no children, or only zero-height ones, the parent's original height spec passes
            // through unchanged.
            heightSpec
        }

        super.onMeasure(widthSpec, adjustedHeightSpec)
    }
}
