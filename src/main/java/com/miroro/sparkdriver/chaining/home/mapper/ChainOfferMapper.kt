/*
 * Flattens a ChainOffer and its nested trip into a ChainOfferModel. A missing offer metadata or
 * driverOfferId becomes an empty string, and a null express-delivery flag becomes false.
 * isAvailable() is evaluated once, when the mapping is done.
 */
package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.extensions.shouldDisplayTimer

internal class ChainOfferMapper {
    fun getChainOfferModel(chainOffer: ChainOffer): ChainOfferModel {
        return ChainOfferModel(
            tripId = chainOffer.trip.tripId,
            expiry = chainOffer.expiry,
            shouldDisplayTimer = chainOffer.shouldDisplayTimer,
            isAvailable = chainOffer.isAvailable(),
            isTakenAlready = chainOffer.isTakenAlready,
            isExpired = chainOffer.isExpired,
            driverOfferId = chainOffer.trip.offerMetadata?.driverOfferId.orEmpty(),
            pickupTime = chainOffer.trip.schedule.pickUpTime,
            startPoint = chainOffer.trip.startPoint,
            isExpressDelivery = chainOffer.trip.tripMetaData.hasExpressDelivery ?: false
        )
    }
}
