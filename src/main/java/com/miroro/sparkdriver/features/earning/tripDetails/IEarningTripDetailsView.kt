/*
 * Defines the callbacks the trip details presenter uses to drive its screen, adding title, header,
 * list, info sheet and tip message to the IProgress contract.
 */
package com.miroro.sparkdriver.features.earning.tripDetails

import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IEarningTripDetailsView : IProgress {
    fun launchInfoBottomSheet(title: Int, description: Int)
    fun setTitle(tripId: String)
    fun updateDetailsListView(listItems: List<AbstractFlexibleItem<*>>)
    fun updateHeader(listItems: List<AbstractFlexibleItem<*>>, displayPriceBreakup: String, amount: Double?, currency: String)
    fun showAdjustedTipMessage()
}
