/*
 * Draws a horizontal divider drawable across the list's padded width beneath each attached child
 * except the last one.
 */
package com.miroro.sparkdriver.features.help.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var dividerTop: Int
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // With 3 attached children the range 0..1 draws two dividers. With 0 or 1 child the range
        // is empty and nothing is drawn.
        val childCount = parent.childCount
        // No divider below the last child
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            dividerTop = child.bottom + params.bottomMargin
            // A null divider gives zero height, and the ?. calls skip drawing.
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, dividerTop, right, dividerBottom)
            divider?.draw(c)
        }
    }
}
