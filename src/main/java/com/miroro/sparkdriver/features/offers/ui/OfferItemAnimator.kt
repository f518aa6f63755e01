package com.miroro.sparkdriver.features.offers.ui

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.common.FlexibleItemAnimator

/**
 * Item animator of the offer list: each offer holder runs its own removal animation (accepted
 * offers slide out, others fade), and pending removals run from the top of the list down.
 */
class OfferItemAnimator : FlexibleItemAnimator() {

    /**
     * The offer holders leave the add to the animator: the view is shown, and the add is reported
     * finished when its animation ends.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder, index: Int) {
        ViewCompat.animate(holder.itemView)
            .alpha(1f)
            .setDuration(addDuration)
            .setListener(DefaultAddVpaListener(holder))
            .start()
    }

    companion object {
        /**
         * Orders holders by their position in the list.
         */
        @JvmStatic
        fun compareViewHolders(lhs: RecyclerView.ViewHolder, rhs: RecyclerView.ViewHolder): Int =
            lhs.layoutPosition.compareTo(rhs.layoutPosition)
    }
}
