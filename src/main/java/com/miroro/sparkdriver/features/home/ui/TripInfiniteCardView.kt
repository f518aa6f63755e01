package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

/**
 * A custom view inflating the infinite card layout
 */
class TripInfiniteCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
): FrameLayout(context, attrs, defStyle){

    init {
        // Passing this as the root attaches the inflated layout as the frame's child, so no
        // separate addView is needed.
        LayoutInflater.from(context).inflate(R.layout.view_trip_infinite_card, this)
    }

    /**
     * Shows or hides the TripInfiniteCard depending on the order quantity
     */
    fun updateViewState(orderQuantity: Int) {
        // The card view is hidden when there is exactly one order,
        // otherwise it is shown
        if (orderQuantity == CARD_VIEW_ACTIVE_TRIPS_GONE) gone() else visible()
    }

    companion object {
        /**
         * Only this exact count hides the card; zero and every count above one leave it visible.
         */
        private const val CARD_VIEW_ACTIVE_TRIPS_GONE = 1
    }
}
