/*
 * Holds the rows of the reason-selection list and changes return reasons on them. Changing one row
 * notifies that row, then checks every row against the new reason and tells the listener whether
 * all of them now match. Changing all rows refreshes the whole list and does not call the
 * listener.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class ReturnsAdapter(
    orderItems: List<AbstractFlexibleItem<*>>,
    val listener: ReturnsAdapterListener
) : FlexibleAdapter<AbstractFlexibleItem<*>>(orderItems) {

    /**
     * Matching is by description text only, so a row whose stored reason is null never matches.
     */
    private fun checkIfReasonAreTheSame(newReturnReason: ReturnReason, returnReason: String?) =
        (returnReason == newReturnReason.description)

    private fun checkReasons(newReturnReason: ReturnReason) {
        // Rows that are not ReasonProductListItem are skipped. An empty list falls through to
        // onReasonAreSame.
        currentItems.forEach { item ->
            (item as? ReasonProductListItem)?.let { item ->
                if (!checkIfReasonAreTheSame(newReturnReason, item.returnItem.returnReason)) {
                    listener.onReasonAreDifferent()
                    // This is a non-local return from checkReasons, so onReasonAreSame is not
                    // called after a mismatch.
                    return
                }
            }
        }

        listener.onReasonAreSame(newReturnReason)
    }

    fun updateReasonForItem(
        position: Int,
        returnReason: ReturnReason
    ) {
        (getItem(position) as? ReasonProductListItem)?.let { item ->
            item.returnItem.returnReason = returnReason.description
            item.returnItem.rejectReasonCode = returnReason.code
        }

        // The changed row is redrawn before the listener hears the result of the check.
        notifyItemChanged(position)
        checkReasons(returnReason)
    }

    fun updateReasonFromItems(returnReason: ReturnReason) {
        currentItems.forEach { item ->
            (item as? ReasonProductListItem)?.let {
                it.returnItem.returnReason = returnReason.description
                it.returnItem.rejectReasonCode = returnReason.code
            }
        }

        // Every row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }
}
