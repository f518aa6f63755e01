package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.offer.OfferType

/**
 * No timer when offerType is null or the offer is any broadcast kind.
 */
val ChainOffer.shouldDisplayTimer: Boolean
    get() = trip.offerMetadata?.offerType?.let {
        !OfferType.getByValue(it).isBroadcast() && !OfferType.getByValue(it).isBroadCastWithSurge()
    } ?: false

/**
 * As for a chained offer: no timer for any broadcast kind of offer.
 */
val com.miroro.sparkdriver.data.model.offer.AvailableOffer.shouldDisplayTimer: Boolean
    get() = trip.offerType?.let { !it.isBroadcast() && !it.isBroadCastWithSurge() } ?: false
