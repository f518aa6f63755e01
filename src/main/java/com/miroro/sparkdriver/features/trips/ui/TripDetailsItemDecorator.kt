/*
 * Gives every trip-details row except the first a negative top offset, so consecutive rows overlap
 * vertically by the margin.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TripDetailsItemDecorator(private var overlapMargin: Int = TRIP_DETAILS_ITEM_OVERLAP_MARGIN) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAdapterPosition(view).let {
            // Position 0 keeps its default offset. With the default margin of -12, each later row
            // is pulled up 12 pixels onto the row above it.
            if (it != 0) {
                outRect.top = overlapMargin
            }
        }
    }

    companion object {
        const val TRIP_DETAILS_ITEM_OVERLAP_MARGIN = -12
    }

}
