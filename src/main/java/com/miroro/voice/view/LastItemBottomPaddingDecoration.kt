package com.miroro.voice.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This decoration allows to add padding to recyclerview item's bottom if it is the last item.
 */

class LastItemBottomPaddingDecoration(private val paddingBottom: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an adapter, the offsets are left unchanged.
        parent.adapter?.let { adapter ->
            val lastPosition = adapter.itemCount - 1
            // For example, with 5 items only position 4 gets paddingBottom.
            if (parent.getChildAdapterPosition(view) == lastPosition) {
                outRect.bottom = paddingBottom
            } else {
                // Setting 0 explicitly removes the padding from a view that is no longer the last
                // item.
                outRect.bottom = 0
            }
        }
    }
}
