/*
 * Caches trip state in SharedPreferences. It holds the current Trip as Gson JSON under the fixed
 * key "TRIP", the time of the last pick status fetch for each trip under a prefix plus the trip
 * id, and the time of arrival at the pickup location. Both timestamp readers fall back to the
 * current time. A missing entry therefore looks like an event that just happened rather than one
 * at time zero.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

/**
 * Stores shared preferences data pertaining to currenttrip.
 */
class TripRepository(sharedPreferences: SharedPreferences,
                     private val gson: Gson,
                     private val dateUtilsWrapper: DateUtilsWrapper)
    : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val TRIP_REPOSITORY = "com.miroro.sparkdriver.SW_TRIP"

        const val FETCHED_PICK_STATUS_TIME = "fetchedPickStatusTime"
        const val ARRIVED_AT_PICKUP_LOCATION_TIME_PREFS = "ARRIVED_AT_PICKUP_LOCATION_TIME_PREFS"
    }

    /**
     * The default comes from dateUtilsWrapper, so a trip with no stored entry reads as fetched
     * just now.
     */
    fun getTripPickStatusLastFetchedTimeStamp(tripId: String): Long =
            mSharedPreferences.getLong(
                    "$FETCHED_PICK_STATUS_TIME$tripId",
                    dateUtilsWrapper.getCurrentTimeEpoch()
            )

    fun setTripPickStatusLastFetchedTimeStamp(timeStamp: Long, tripId: String) {
        // commit = true writes synchronously, so the timestamp is persisted before this returns.
        mSharedPreferences.edit(commit = true) {
            putLong("$FETCHED_PICK_STATUS_TIME$tripId", timeStamp)
        }
    }

    fun removeTripPickStatusLastFetchedTimeStamp(tripId: String) {
        mSharedPreferences.edit {
            remove("$FETCHED_PICK_STATUS_TIME$tripId")
        }
    }

    var currentTrip: Trip?
        get() {
            // A missing key returns null. The string "null", written when the setter gets null, is
            // also parsed by Gson to null.
            val json = mSharedPreferences.getString("TRIP", null) ?: return null
            return gson.fromJson(json, Trip::class.java)
        }
        set(trip) {
            mSharedPreferences.edit {
                putString("TRIP", gson.toJson(trip))
            }
        }

    fun setArrivedAtStoreTime() {
        mSharedPreferences.edit {
            // Takes the time from System.currentTimeMillis directly, not from dateUtilsWrapper.
            putLong(ARRIVED_AT_PICKUP_LOCATION_TIME_PREFS, System.currentTimeMillis())
        }
    }

    fun getArrivedAtStoreTime(): Long {
        // An unset key reads as the current time, so the elapsed time since arrival starts at
        // zero.
        return mSharedPreferences.getLong(
                ARRIVED_AT_PICKUP_LOCATION_TIME_PREFS,
                System.currentTimeMillis()
        )
    }

    /**
     * Delegates to the inherited clear().
     */
    fun deleteCurrentTrip() {
        this.clear()
    }
}
