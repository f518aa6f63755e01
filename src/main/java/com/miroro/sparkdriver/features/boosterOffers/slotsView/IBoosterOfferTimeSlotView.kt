/*
 * Screen calls made by the booster slots presenter: stop button state, showing or hiding the slot
 * list, redrawing one row and starting the offer.
 */
package com.miroro.sparkdriver.features.boosterOffers.slotsView

import eu.davidea.flexibleadapter.items.IFlexible

interface IBoosterOfferTimeSlotView : IButtonState {
    fun enableStopNow()
    fun disableStopNow()
    fun showTimeSlotList(listItems: List<IFlexible<*>>)
    fun hideTimeSlotList()
    fun onNotifyDataChanged(positionToRefresh: Int)
    fun startBoosterOffer(timeUntil: Long)
}
