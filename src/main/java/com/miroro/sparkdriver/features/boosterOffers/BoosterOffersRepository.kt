/*
 * Gives one entry point to booster-offer data, combining a local store with remote calls. Local
 * getters and setters read and write the store directly. Remote status and slot fetches flatMap
 * into a local save, so the stream only emits after saving and emits whatever that save's Single
 * returns. A failed save fails the whole call. The time-range and nudge calls go straight to the
 * remote source and store nothing.
 */
package com.miroro.sparkdriver.features.boosterOffers

import io.reactivex.Single
import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData
import com.miroro.sparkdriver.data.boosterOffers.remote.RemoteBoosterOfferData
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterSlotsTimeRange
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.availability.realtime.SparkNowKeepOnRequest
import io.reactivex.Completable
import java.util.Date

class BoosterOffersRepository(
    private val remoteBoosterOfferData: RemoteBoosterOfferData,
    private val localBoosterOfferData: LocalBoosterOfferData
) {
    // Local
    fun getBoosterOfferStatus() = localBoosterOfferData.boosterOfferStatus
    fun getBoosterOfferEnabled() = localBoosterOfferData.boosterOfferEnabled
    fun getBoosterTimeSlot() = localBoosterOfferData.boosterTimeSlot
    fun getBoosterTimeSlotPosition() = localBoosterOfferData.boosterTimeSlotPosition
    fun getBoosterOfferNextCall() = localBoosterOfferData.boosterOfferNextCall
    fun getDriverBoosterStatusReason() = localBoosterOfferData.driverBoosterStatusReason
    fun getSparkNowMessageDisplayCount() =
        localBoosterOfferData.sparkNowMessageDisplayCount
    fun isRestTimeMessageShown() = localBoosterOfferData.isRestTimeMessageShown

    fun saveBoosterTimeSlot(timeUntil: Long) =
        localBoosterOfferData.saveBoosterTimeSlot(timeUntil)

    fun saveBoosterTimeSlotPosition(position: Int) =
        localBoosterOfferData.saveBoosterTimeSlotPosition(position)

    /**
     * The count is changed inside the local store. This repository keeps no copy of it.
     */
    fun incrementSparkNowMessageDisplayCount() = localBoosterOfferData.incrementSparkNowMessageDisplayCount()

    /**
     * This uses the store's details save, not the saveBoosterOfferStatus used by the remote
     * chains.
     */
    fun saveDriverBoosterOfferStatus(driverBoosterOfferStatus: DriverBoosterOfferStatus) {
        localBoosterOfferData.saveDriverBoosterOfferStatusDetails(driverBoosterOfferStatus)
    }

    /**
     * Writes the store's property directly instead of calling a save method.
     */
    fun setRestTimeMessageShown(shown: Boolean) {
        localBoosterOfferData.isRestTimeMessageShown = shown
    }

    // Remote
    fun getDriverBoosterOfferStatus(driverUserId: String): Single<DriverBoosterOfferStatus> {
        // The subscriber receives the status from the local save's Single, not the raw remote
        // response, and only once saving finishes.
        return remoteBoosterOfferData
            .getDriverBoosterOfferStatus(driverUserId)
            .flatMap {
                localBoosterOfferData.saveBoosterOfferStatus(it)
            }
    }

    fun getDriverBoosterOfferSlots(market: String, driverUserId: String): Single<BoosterOfferSlots> {

        return remoteBoosterOfferData.getDriverBoosterOfferSlots(market, driverUserId)
            .flatMap {
                // Slots reach the caller only after the local save's Single succeeds. An error
                // from either step ends the chain.
                localBoosterOfferData.saveBoosterOfferSlots(it)
            }
    }

    /**
     * The range is not cached, so each call makes a new remote request.
     */
    fun getDriverBoosterOfferSlotsTimeRange(market: String): Single<BoosterSlotsTimeRange> =
        remoteBoosterOfferData.getDriverBoosterOfferSlotsTimeRange(market)

    fun postDriverBoosterOfferStatus(
        driverUserId: String,
        status: BoosterOfferDriverStatus,
        timeUntil: Date?,
        sourceType: String
    ): Single<DriverBoosterOfferStatus> {
        // timeUntil may be null and is passed on unchanged. The server's reply is then saved
        // locally, as in getDriverBoosterOfferStatus.
        return remoteBoosterOfferData.postDriverBoosterOfferStatus(
            driverUserId,
            status,
            timeUntil,
            sourceType
        ).flatMap {
            localBoosterOfferData.saveBoosterOfferStatus(it)
        }
    }

    fun postDriverBoosterStatusNudge(
        driverUserId: String,
        sparkNowKeepOnRequest: SparkNowKeepOnRequest
    ): Completable {
        // Only completion or an error is reported, and nothing is written to the local store.
        return remoteBoosterOfferData.postDriverBoosterNudgeResponse(
            driverUserId,
            sparkNowKeepOnRequest
        )
    }
}
