/*
 * Gives the first list item no offsets and leaves every other item, including one with no adapter
 * position, to the base ItemDecoration.
 */
package com.miroro.sparkdriver.features.home.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OngoingTasksItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.setEmpty()
        else
            super.getItemOffsets(outRect, view, parent, state)
    }

}
