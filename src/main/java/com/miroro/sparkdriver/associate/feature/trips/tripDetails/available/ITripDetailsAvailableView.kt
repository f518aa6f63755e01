/*
 * Contract a screen for an available trip's details fulfils for its presenter: progress display,
 * header and row rendering, claim button state, claim success or error feedback, and returning the
 * claimed offer to the caller.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.Offer
import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.IFlexible

interface ITripDetailsAvailableView : IProgress {

    fun setupHeader(offer: Offer, driver: Driver)

    fun setupView()

    fun sendResultBackToOffer(offer: AvailableOffer)

    fun showClaimedOfferSuccessMessage()

    fun onClaimOfferError()

    fun disableClaimButton()

    fun showTripDetailsListView(listItems: List<IFlexible<*>>)
}
