package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.offer.RejectOfferRequest

/**
 * The offer service did not confirm rejecting the offer of [rejectOfferRequest].
 */
class RejectChainOfferException(val rejectOfferRequest: RejectOfferRequest) :
    Exception("Offer rejection not confirmed: $rejectOfferRequest")
