package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus

/**
 * The constants' names differ from the stored key strings; the strings are what is on disk and
 * must stay as they are.
 */
private const val DRIVER_NOW_OFFER_VISIBILITY = "BOOSTER_OFFER_DRIVER_VISIBILITY"
private const val DRIVER_NOW_TIME_SLOT = "BOOSTER_OFFER_DRIVER_TIME_SLOT"
private const val DRIVER_NOW_STATUS = "BOOSTER_OFFER_DRIVER_STATUS"
private const val DRIVER_NEXT_TIME_SLOT = "BOOSTER_OFFER_DRIVER_NEXT_EXPECTED_CALL"
private const val DRIVER_NOW_OFFER_POSITION = "BOOSTER_OFFER_SLOT_POSITION"
private const val DRIVER_NOW_REASON = "BOOSTER_DRIVER_STATUS_REASON"
private const val SPARK_NOW_MESSAGE_DISPLAY_COUNT = "SPARK_NOW_MESSAGE_DISPLAY_COUNT"
private const val REST_TIME_MESSAGE_SHOWN = "REST_TIME_MESSAGE_SHOWN"

class SparkNowRepository(sharedPreferences: SharedPreferences) : SharedPreferencesRepository(sharedPreferences) {

    /**
     * Returns booster offer status
     *
     * @return BoosterOfferDriverStatus
     */
    fun getBoosterOfferDriverStatus(): BoosterOfferDriverStatus {
        // When no status is saved this is OFFLINE. valueOf throws IllegalArgumentException if the
        // stored text names no constant of BoosterOfferDriverStatus.
        return BoosterOfferDriverStatus.valueOf(
                mSharedPreferences.getString(
                        DRIVER_NOW_STATUS,
                        BoosterOfferDriverStatus.OFFLINE.name
                ) ?: BoosterOfferDriverStatus.OFFLINE.name)
    }

    fun isDriverOnline() = getBoosterOfferDriverStatus() == BoosterOfferDriverStatus.ONLINE

    /**
     * Returns UI visibility for booster offer from local storage
     *
     * @return visibility of booster offer
     */
    fun getBoosterOfferEnabled(): Boolean {
        return mSharedPreferences.getBoolean(DRIVER_NOW_OFFER_VISIBILITY, false)
    }

    /**
     * Fetches the driver's Next Time Slot
     *
     * @return driver's next time slot
     */
    fun getDriverBoosterOfferNextCall(): Long {
        // 0 means no next call time has been saved.
        return mSharedPreferences.getLong(DRIVER_NEXT_TIME_SLOT, 0L)
    }

    /**
     * Fetches the driver's current Time Slot
     *
     * @return driver's current time slot
     */
    fun getDriverBoosterOfferTimeSlot(): Long {
        return mSharedPreferences.getLong(DRIVER_NOW_TIME_SLOT, 0L)
    }

    /**
     * Fetches the driver rest reason
     *
     * @return driver's rest reason
     */
    fun getDriverBoosterStatusReason(): String {
        // Returned as raw text, not as an enum, so values with no matching constant pass through;
        // NONE's name when unset.
        return mSharedPreferences.getString(
                DRIVER_NOW_REASON,
                BoosterDriverStatusReason.NONE.name
        ) ?: BoosterDriverStatusReason.NONE.name
    }

    /**
     * Fetches the booster slot position
     *
     * @return position
     */
    fun getBoosterSlotPosition(): Int {
        // -1 means no slot position has been saved.
        return mSharedPreferences.getInt(DRIVER_NOW_OFFER_POSITION, -1)
    }

    /**
     * Save status of booster offer
     *
     * @param boosterOfferDriverStatus Booster Offer Driver Status
     */
    fun setBoosterOfferDriverStatus(boosterOfferDriverStatus: BoosterOfferDriverStatus) {
        // commit = true writes to disk synchronously before returning, unlike the apply() used by
        // most setters, so the status is on disk immediately.
        mSharedPreferences.edit(commit = true) {
            putString(DRIVER_NOW_STATUS, boosterOfferDriverStatus.name)
        }
    }

    /**
     * Save UI visibility for booster offer in local storage
     *
     * @param isVisible whether to show booster offer UI or not
     */
    fun saveBoosterOfferEnabled(isVisible: Boolean) {
        mSharedPreferences.edit {
            putBoolean(DRIVER_NOW_OFFER_VISIBILITY, isVisible)
        }
    }

    /**
     * Saves the driver's Next Time Slot
     *
     * @param timeSlot next available time slot
     */
    fun saveDriverBoosterOfferNextCall(timeSlot: Long) {
        mSharedPreferences.edit {
            putLong(DRIVER_NEXT_TIME_SLOT, timeSlot)
        }
    }

    /**
     * Save the driver current Time Slot
     *
     * @param timeSlot current time slot
     */
    fun saveDriverBoosterOfferTimeSlot(timeSlot: Long) {
        // Written synchronously like the status, so a reader right after this call sees the new
        // slot.
        mSharedPreferences.edit(commit = true) {
            putLong(DRIVER_NOW_TIME_SLOT, timeSlot)
        }
    }

    /**
     * Save the driver rest reason
     *
     * @param reason updated rest reason
     */
    fun saveDriverBoosterStatusReason(reason: String) {
        // Also committed synchronously, keeping the reason in step with the status.
        mSharedPreferences.edit(commit = true) {
            putString(DRIVER_NOW_REASON, reason)
        }
    }

    /**
     * Saves the booster slot position
     *
     * @param position current position of the driver
     */
    fun setBoosterSlotPosition(position: Int) {
        mSharedPreferences.edit {
            putInt(DRIVER_NOW_OFFER_POSITION, position)
        }
    }

    fun getSparkNowMessageDisplayCount(): Int {
        return mSharedPreferences.getInt(SPARK_NOW_MESSAGE_DISPLAY_COUNT, 0)
    }

    fun incrementSparkNowMessageDisplayCount() {
        mSharedPreferences.edit {
            // Reads the stored count, so the first call writes 1.
            putInt(SPARK_NOW_MESSAGE_DISPLAY_COUNT, getSparkNowMessageDisplayCount() + 1)
        }
    }

    fun isRestTimeMessageShown(): Boolean {
        return mSharedPreferences.getBoolean(REST_TIME_MESSAGE_SHOWN, false)
    }

    fun setRestTimeMessageShown(shown: Boolean) {
        mSharedPreferences.edit {
            putBoolean(REST_TIME_MESSAGE_SHOWN, shown)
        }
    }

    fun delete() {
        this.clear()
    }
}
