/*
 * Stores booster-offer state by handing every read and write to SparkNowRepository, with no
 * caching of its own. The Single-returning savers split a server response into several separate
 * preference values and then emit the same object again. This lets them sit inside an Rx chain
 * after a network call. Status details are stored as a status plus a reason name, which
 * driverBoosterStatusReason reads back.
 */
package com.miroro.sparkdriver.data.boosterOffers.local

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LocalBoosterOfferData(private val sparkNowRepository: SparkNowRepository) {

    val boosterTimeSlot: Long
        get() = sparkNowRepository.getDriverBoosterOfferTimeSlot()

    val boosterOfferNextCall: Long
        get() = sparkNowRepository.getDriverBoosterOfferNextCall()

    val boosterOfferStatus: BoosterOfferDriverStatus
        get() = sparkNowRepository.getBoosterOfferDriverStatus()

    val driverBoosterStatusReason: String
        get() = sparkNowRepository.getDriverBoosterStatusReason()

    val boosterOfferEnabled: Boolean
        get() = sparkNowRepository.getBoosterOfferEnabled()

    val boosterTimeSlotPosition: Int
        get() = sparkNowRepository.getBoosterSlotPosition()

    /**
     * Reads and writes go straight through, so the flag outlives this object.
     */
    var isRestTimeMessageShown: Boolean
        get() = sparkNowRepository.isRestTimeMessageShown()
        set(shown) {
            sparkNowRepository.setRestTimeMessageShown(shown)
        }

    val sparkNowMessageDisplayCount: Int
        get() = sparkNowRepository.getSparkNowMessageDisplayCount()

    fun saveBoosterOfferEnabled(isVisible: Boolean) {
        sparkNowRepository.saveBoosterOfferEnabled(isVisible)
    }

    fun saveBoosterOfferNextCall(timeSlot: Long) {
        sparkNowRepository.saveDriverBoosterOfferNextCall(timeSlot)
    }

    fun saveBoosterOfferSlots(boosterOfferSlots: BoosterOfferSlots): Single<BoosterOfferSlots> {
        // Deferred until subscription; it runs the writes below in order and then emits the input
        // unchanged.
        return Single.create { emitter: SingleEmitter<BoosterOfferSlots> ->
            saveBoosterOfferNextCall(boosterOfferSlots.boosterOffer.nextExpectedCall.time)
            saveBoosterOfferEnabled(boosterOfferSlots.boosterOffer.enableBoosterOption)
            // When the option is disabled, status and reason are left untouched, so earlier values
            // stay readable.
            if (boosterOfferSlots.boosterOffer.enableBoosterOption) {
                saveDriverBoosterOfferStatusDetails(boosterOfferSlots.driverStatus)
            }
            emitter.onSuccess(boosterOfferSlots)
        }
    }

    fun saveBoosterOfferStatus(driverBoosterOfferStatus: DriverBoosterOfferStatus): Single<DriverBoosterOfferStatus> {
        // Uses the same deferred pattern as saveBoosterOfferSlots, but it always writes the status
        // details, whatever the enabled flag says.
        return Single.create { emitter: SingleEmitter<DriverBoosterOfferStatus> ->
            saveDriverBoosterOfferStatusDetails(driverBoosterOfferStatus)
            emitter.onSuccess(driverBoosterOfferStatus)
        }
    }

    fun saveBoosterTimeSlot(timeUntil: Long) {
        sparkNowRepository.saveDriverBoosterOfferTimeSlot(timeUntil)
    }

    fun saveBoosterTimeSlotPosition(position: Int) {
        sparkNowRepository.setBoosterSlotPosition(position)
    }

    fun saveDriverBoosterOfferStatusDetails(driverBoosterOfferStatus: DriverBoosterOfferStatus) {
        sparkNowRepository.setBoosterOfferDriverStatus(driverBoosterOfferStatus.status)
        // The raw reason is mapped through BoosterDriverStatusReason.getByValue, and only the enum
        // constant's name is stored, which is what driverBoosterStatusReason returns.
        sparkNowRepository.saveDriverBoosterStatusReason(BoosterDriverStatusReason.getByValue(driverBoosterOfferStatus.reason).name)
    }

    /**
     * SparkNowRepository does the increment; this class keeps no count itself.
     */
    fun incrementSparkNowMessageDisplayCount() {
        sparkNowRepository.incrementSparkNowMessageDisplayCount()
    }
}
