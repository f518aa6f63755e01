/*
 * Adds vertical spacing around list rows.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginDecorator(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemPosition = parent.getChildAdapterPosition(view)
        // Only the first row gets top space, so with spaceSize 16 every gap, including the one
        // above the first row, is 16 rather than 32.
        if (itemPosition == 0) {
            outRect.top = spaceSize
        }
        outRect.bottom = spaceSize
    }
}
