/*
 * Adds a fixed right offset after every item except the adapter's last one, so neighbouring items
 * are spaced apart while the final item stays flush with the list's end.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DeliveryTypeDecorator() : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Rect offsets are in pixels, so this value is applied as raw pixels and is not scaled by
         * screen density.
         */
        const val TRIP_DETAILS_ITEM_OVERLAP_MARGIN = 16
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With an empty adapter this is -1, which no child position matches, so every laid-out
        // view gets the offset.
        val lastItemPosition = state.itemCount - 1
        //Skip applying the right offset to the last item
        if(parent.getChildAdapterPosition(view) != lastItemPosition){
            outRect.right = TRIP_DETAILS_ITEM_OVERLAP_MARGIN
        }
    }
}
