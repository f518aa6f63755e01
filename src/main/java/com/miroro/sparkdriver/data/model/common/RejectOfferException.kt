package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.offer.AvailableOffer

/**
 * The server answered a reject with a status other than "OK"; the offer stays in the exception.
 */
class RejectOfferException(val availableOffer: AvailableOffer) : DefaultError()
