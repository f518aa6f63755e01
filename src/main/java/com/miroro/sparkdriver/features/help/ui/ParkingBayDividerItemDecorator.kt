/*
 * Draws a divider drawable under every attached child of a RecyclerView, the last one included,
 * spanning the parent's width inside its left and right padding.
 */
package com.miroro.sparkdriver.features.help.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ParkingBayDividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var dividerTop: Int
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Each divider starts at the child's bottom plus its bottom margin. Because it is
            // drawn after the children, it paints on top of list content.
            dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, dividerTop, right, dividerBottom)
            divider?.draw(c)
        }
    }
}
