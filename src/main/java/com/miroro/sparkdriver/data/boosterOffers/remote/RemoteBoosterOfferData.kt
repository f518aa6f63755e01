/*
 * Wraps the orchestrator API calls for booster offers: reading a driver's offer slots, a market's
 * slot time range and a driver's offer status, and posting a nudge response or a new status. Each
 * method forwards its arguments to OrchestratorApiService, and the status post first builds a
 * DriverBoosterOfferStatus body. Each returned Single or Completable then goes through the captcha
 * extension with the shared pxManager before it reaches the caller. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.miroro.sparkdriver.data.boosterOffers.remote

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterSlotsTimeRange
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.availability.realtime.SparkNowKeepOnRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

/**
 * Holds only the two injected collaborators, and every method uses both of them.
 */
class RemoteBoosterOfferData(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager,
) {
    /**
     * Slots are looked up by market and driver together, while the time range below needs only the
     * market.
     */
    fun getDriverBoosterOfferSlots(
        market: String,
        driverUserId: String,
    ): Single<BoosterOfferSlots> =
        this.orchestratorApiService.getDriverBoosterOfferSlots(market, driverUserId)
            .captcha(this.pxManager)

    fun getDriverBoosterOfferSlotsTimeRange(market: String): Single<BoosterSlotsTimeRange> =
        this.orchestratorApiService.getDriverBoosterOfferSlotsTimeRange(market).captcha(this.pxManager)

    fun getDriverBoosterOfferStatus(driverUserId: String): Single<DriverBoosterOfferStatus> =
        this.orchestratorApiService.getDriverBoosterOfferStatus(driverUserId).captcha(this.pxManager)

    fun postDriverBoosterNudgeResponse(driverUserId: String, sparkNowKeepOnRequest: SparkNowKeepOnRequest): Completable =
        this.orchestratorApiService.postDriverBoosterStatusNudge(driverUserId, sparkNowKeepOnRequest).captcha(pxManager)

    /**
     * status and timeUntil travel together as one DriverBoosterOfferStatus body (a null timeUntil
     * leaves its till out), while sourceType is passed as a separate argument.
     */
    fun postDriverBoosterOfferStatus(
        driverUserId: String,
        status: BoosterOfferDriverStatus,
        timeUntil: Date?,
        sourceType: String,
    ): Single<DriverBoosterOfferStatus> =
        this.orchestratorApiService.postDriverBoosterOfferStatus(
            driverUserId,
            DriverBoosterOfferStatus(
                status,
                timeUntil,
            ),
            sourceType
        ).captcha(this.pxManager)

}
