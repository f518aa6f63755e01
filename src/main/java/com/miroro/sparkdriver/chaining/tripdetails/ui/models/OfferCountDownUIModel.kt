package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import io.reactivex.disposables.a_2
import io.reactivex.subjects.f

data class OfferCountDownUIModel(
    val deadlineTimestamp: Long,
    private val offerExpirationObserver: f<Unit>,
    val subscriptions: a_2?
) {
    // The finished flag is ignored; any completion signals expiration.
    val onCountDownFinished: (Boolean) -> Unit
        get() = { _: Boolean -> offerExpirationObserver.d(Unit) }
}
