/*
 * Holds a countdown deadline and turns countdown completion into a Unit emission on the supplied
 * subject, which is kept private so callers can only reach it through the finish callback; an
 * optional disposable container travels alongside.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

data class OfferCountDownUIModel(
    val deadlineTimestamp: Long,
    private val offerExpirationObserver: Subject<Unit>,
    val subscriptions: CompositeDisposable?
) {
    // The finished flag is ignored; any completion signals expiration.
    val onCountDownFinished: (Boolean) -> Unit
        get() = { _: Boolean -> offerExpirationObserver.onNext(Unit) }
}
