/*
 * Callbacks through which the attached presenter drives the return-reason screen: toggling
 * progress, listing items and reasons, prompting for a missing reason, and closing.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface ISelectReasonView {
    fun backToDeliveryDetails()
    fun dismissProgress()
    /**
     * Receives an adapter position so the reason then chosen applies only to that one item.
     */
    fun onItemSelected(position: Int)
    fun showProgress()
    fun showReasons(returnReasonList: List<ReturnReason>)
    fun showReturnItem(productListItem: List<AbstractFlexibleItem<*>>)
    fun showSelectReturnReasonMessage()
}
