package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.extensions.shouldDisplayTimer

/**
 * Flattens a ChainOffer and its trip into a ChainOfferModel.
 */
internal class ChainOfferMapper {
    fun getChainOfferModel(chainOffer: ChainOffer): ChainOfferModel {
        return ChainOfferModel(
            id = chainOffer.trip.tripId,
            expiry = chainOffer.expiry,
            shouldDisplayTimer = chainOffer.shouldDisplayTimer,
            isAvailable = chainOffer.isAvailable,
            isTakenAlready = chainOffer.isTakenAlready,
            isExpired = chainOffer.isExpired,
            driverOfferId = chainOffer.trip.offerMetadata?.driverOfferId.orEmpty(),
            pickUpTime = chainOffer.trip.schedule.pickUpTime,
            startPoint = chainOffer.trip.startPoint,
            hasExpressDelivery = chainOffer.trip.tripMetaData.hasExpressDelivery ?: false
        )
    }
}
