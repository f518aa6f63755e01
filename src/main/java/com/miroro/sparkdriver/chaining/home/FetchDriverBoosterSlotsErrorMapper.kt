/*
 * Always yields a failed Single: BoosterOfferDisabledException is re-emitted as is, keeping the
 * disabled case distinguishable, while every other throwable becomes a new
 * BoosterOfferSlotFetchException.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus

import io.reactivex.Single
import io.reactivex.SingleSource

internal object FetchDriverBoosterSlotsErrorMapper : (Throwable) -> SingleSource<out DriverBoosterOfferStatus> {
    override fun invoke(throwable: Throwable): SingleSource<out DriverBoosterOfferStatus> {
        return if (throwable is BoosterOfferDisabledException)
            Single.error(throwable)
        else
            Single.error(BoosterOfferSlotFetchException())
    }

}
