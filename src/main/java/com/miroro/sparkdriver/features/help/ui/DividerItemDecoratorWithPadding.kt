/*
 * Draws a divider drawable below every attached child of a RecyclerView, the last one included.
 * Each divider spans the width between the parent's padding, further inset by padding pixels on
 * each side.
 */
package com.miroro.sparkdriver.features.help.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

// Divider inset by an explicit padding on both sides, in addition to the parent's padding
class DividerItemDecoratorWithPadding(private val divider: Drawable?, private val padding: Float) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var dividerTop: Int
        // padding is truncated, not rounded: 16.7 becomes an inset of 16 on both the left and the
        // right.
        val left = parent.paddingLeft + padding.toInt()
        val right = parent.width - parent.paddingRight - padding.toInt()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // No item offsets are reserved, so the divider is painted over whatever lies directly
            // below the child's bottom margin.
            dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, dividerTop, right, dividerBottom)
            divider?.draw(c)
        }
    }
}
