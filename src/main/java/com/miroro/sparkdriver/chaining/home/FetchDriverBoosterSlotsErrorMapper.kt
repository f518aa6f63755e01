package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus

import io.reactivex.r
import io.reactivex.v

/**
 * A BoosterOfferDisabledException is passed on unchanged; any other throwable is replaced by a new
 * BoosterOfferSlotFetchException, so its original cause is not carried along.
 */
internal object FetchDriverBoosterSlotsErrorMapper : (Throwable) -> v<out DriverBoosterOfferStatus> {
    override fun invoke(throwable: Throwable): v<out DriverBoosterOfferStatus> {
        return if (throwable is BoosterOfferDisabledException)
            r.n(throwable)
        else
            r.n(BoosterOfferSlotFetchException())
    }

}
