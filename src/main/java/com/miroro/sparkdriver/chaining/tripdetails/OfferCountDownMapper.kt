package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.chaining.tripdetails.ui.models.OfferCountDownUIModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * Holds no state, so one instance can be shared.
 */
class OfferCountDownMapper {

    /**
     * Build the offer count down UI model
     *
     * @param expiryTimeStamp offer expiry time stamp
     * @param offerExpiredObserver notified when the offer expires
     * @param subscriptions subscriptions holder
     */
    fun getOfferCountDownUIModel(expiryTimeStamp: Long, offerExpiredObserver: Subject<Unit>, subscriptions: CompositeDisposable?) : OfferCountDownUIModel {
        // Values pass through unchanged. An expiry time stamp already in the past is not rejected
        // here.
        return OfferCountDownUIModel(expiryTimeStamp, offerExpiredObserver, subscriptions)
    }

}
