/*
 * Ignores the IdVerificationDmsResponse contents and returns Single.just of the
 * DriverBoosterOfferStatus captured at construction, so the emitted value depends only on that
 * earlier status.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse

import io.reactivex.Single
import io.reactivex.SingleSource

internal class HandleOnTripIdVerificationMapper(private val boosterStatus: DriverBoosterOfferStatus) : 
    (IdVerificationDmsResponse) -> SingleSource<out DriverBoosterOfferStatus> {
    override fun invoke(data: IdVerificationDmsResponse): SingleSource<out DriverBoosterOfferStatus> {
        return Single.just(boosterStatus)
    }
}
