/*
 * Stores in shared preferences when the driver reached the customer and whether a call was
 * attempted, and works out the waiting countdown from that time. The wait lasts returnWaitTime
 * seconds when one is given, otherwise 300000 ms. A missing timestamp reads as one full wait ago,
 * so the wait counts as already over.
 */
package com.miroro.sparkdriver.features.trips

import android.content.SharedPreferences

import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

open class CallCustomerRepository(

    sharedPreferences: SharedPreferences

) : SharedPreferencesRepository(

    sharedPreferences

) {

    /**
     * When the key is absent, this falls back to now minus the threshold, so the elapsed time
     * equals the threshold.
     */
    private fun getSavedTimeStamp(returnWaitTime: Long? = null) =

            mSharedPreferences.getLong(

                    "ARRIVED_AT_CUSTOMER_LOCATION_TIME",

                    System.currentTimeMillis() - timerThresholdInMillis(returnWaitTime)

            )

    private fun timerThresholdInMillis(returnWaitTime: Long? = null): Long {
        return if (returnWaitTime != null) (returnWaitTime * 1000) else 300000L
    }

    private fun updateCurrentTimePrefs(time: Long) {
        mSharedPreferences.edit().apply {

            putLong("ARRIVED_AT_CUSTOMER_LOCATION_TIME", time)

            apply()

        }
    }

    /**
     * Clears every key in these preferences, including the call-attempted flag, not just the
     * timestamp.
     */
    fun clearTime() {

        mSharedPreferences.edit().clear().apply()
    }

    /**
     * Whole seconds left: with the default 300 s and arrival 120 s ago, 300 - 120 = 180. The
     * result goes negative once the wait has passed.
     */
    fun getRemainingTime(returnWaitTime: Long? = null): Long =

            (timerThresholdInMillis(returnWaitTime) / 1000) - ((System.currentTimeMillis() - getSavedTimeStamp(returnWaitTime)) / 1000)

    /**
     * Absolute deadline in epoch milliseconds: a stored time T and a returnWaitTime of 60 give T +
     * 60000.
     */
    fun getWaitTillTimeForReturn(returnWaitTime: Long): Long {
        return (getSavedTimeStamp(returnWaitTime) + timerThresholdInMillis(returnWaitTime))
    }

    /**
     * A missing (zero) timestamp counts as arriving now: the current time is stored and true is
     * returned, so the first call starts the wait.
     */
    fun hasTimerNotElapsed(returnWaitTime: Long? = null) =

            when {

                mSharedPreferences.getLong("ARRIVED_AT_CUSTOMER_LOCATION_TIME", 0) == 0L -> {

                    setCurrentTime()

                    true

                }

                timeElapsedAtCustomerLocation(returnWaitTime) < timerThresholdInMillis(returnWaitTime) -> true

                else -> false

            }

    open fun timeElapsedAtCustomerLocation(returnWaitTime: Long? = null): Long =

            System.currentTimeMillis() - mSharedPreferences.getLong(

                    "ARRIVED_AT_CUSTOMER_LOCATION_TIME",

                    System.currentTimeMillis() - timerThresholdInMillis(returnWaitTime)

            )

    fun isCustomerCallAttempted(): Boolean =

            mSharedPreferences.getBoolean("CALL_CUSTOMER_BTN_PRESSED_STATE", false)

    fun setCurrentTime() {
        updateCurrentTimePrefs(System.currentTimeMillis())
    }

    fun setCustomerCallAttempted(isAttempted: Boolean) {
        mSharedPreferences.edit().apply {

            putBoolean("CALL_CUSTOMER_BTN_PRESSED_STATE", isAttempted)

            apply()

        }
    }

}
