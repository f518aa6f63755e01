/*
 * Persists the driver's current trip, stop and activity ids, plus related per-trip and per-stop
 * markers, in one SharedPreferences file. Each setter writes through an edit block, which applies
 * asynchronously, except the pick-status timestamp, which commits on the calling thread. Setting a
 * property to null removes its key, because SharedPreferences treats a null string that way.
 * Clearing the stop also clears the activity, and clearAll wipes every key in the file, including
 * timestamps and bottom-sheet flags.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local

import android.content.SharedPreferences
import androidx.core.content.edit

class CurrentTripStateDataSource (private val sharedPreferences: SharedPreferences){
    var currentTripId: String?
        get() = sharedPreferences.getString(CHAIN_TRIP_ID_KEY, null)
        set(id) {
            sharedPreferences.edit {
                putString(CHAIN_TRIP_ID_KEY, id)
            }
        }

    var currentStopId: String?
        get() = sharedPreferences.getString(STOP_ID_KEY, null)
        set(id) {
            sharedPreferences.edit {
                putString(STOP_ID_KEY, id)
            }
        }

    fun clearCurrentStop() {
        sharedPreferences.edit {
            remove(STOP_ID_KEY)
        }
        clearCurrentActivity()
    }

    fun clearCurrentActivity() {
        sharedPreferences.edit {
            remove(ACTIVITY_ID_KEY)
        }
    }

    fun clearAll() {
        sharedPreferences.edit {
            clear()
        }
    }

    var currentActivityId: String?
        get() = sharedPreferences.getString(ACTIVITY_ID_KEY, null)
        set(id) {
            sharedPreferences.edit {
                putString(ACTIVITY_ID_KEY, id)
            }
        }

    var lastStorePickupCompletedStopId: String?
        get() = sharedPreferences.getString(LAST_STORE_PICKUP_COMPLETED_STOP_ID, null)
        set(lastStorePickupCompletedId) {
            sharedPreferences.edit {
                putString(LAST_STORE_PICKUP_COMPLETED_STOP_ID, lastStorePickupCompletedId)
            }
        }

    var lastCompletedOrRejectedStopId: String?
        get() = sharedPreferences.getString(LAST_COMPLETED_OR_REJECTED_STOP_ID, null)
        set(lastStorePickupCompletedId) {
            sharedPreferences.edit {
                putString(LAST_COMPLETED_OR_REJECTED_STOP_ID, lastStorePickupCompletedId)
            }
        }

    fun getTripPickStatusLastFetchedTimeStamp(tripId: String): Long?{
        // The key is the prefix plus the trip id, for example FETCHED_PICK_STATUS_CHAIN_TIME_KEY +
        // "T1". -1 marks a missing entry, so a stored -1 also reads back as null.
        return sharedPreferences.getLong(FETCHED_PICK_STATUS_CHAIN_TIME_KEY + tripId, -1).let {
            if(it == -1L) null else it
        }
    }

    fun setTripPickStatusLastFetchedTimeStamp(timeStamp: Long, tripId: String){
        sharedPreferences.edit(commit = true){
            putLong(FETCHED_PICK_STATUS_CHAIN_TIME_KEY + tripId, timeStamp)
        }
    }

    fun setWaitTimeExpiryBottomSheetShownFlag(stopId: String) {
        sharedPreferences.edit {
            // The raw stop id is the key, with no prefix, so it shares the file's key space with
            // the constants below and is removed by clearAll.
            putBoolean(stopId, true)
        }
    }

    fun getWaitTimeExpiryBottomSheetShownFlag(stopId: String?): Boolean {
        return sharedPreferences.getBoolean(stopId, false)
    }

    /**
     * Bundles the three current ids into one value for callers that need them together.
     */
    fun getCurrentTripStateIds() = CurrentTripStateIds(currentTripId, currentStopId, currentActivityId)
    companion object {
        const val CHAIN_TRIP_ID_KEY = "CHAIN_TRIP_ID_KEY"
        const val STOP_ID_KEY = "STOP_ID_KEY"
        const val ACTIVITY_ID_KEY = "ACTIVITY_ID_KEY"
        const val LAST_STORE_PICKUP_COMPLETED_STOP_ID = "LAST_STORE_PICKUP_COMPLETED_STOP_ID"
        const val LAST_COMPLETED_OR_REJECTED_STOP_ID = "LAST_COMPLETED_OR_REJECTED_STOP_ID"
        const val CHAIN_TRIP_STATE_SHARED_PREFERENCES = "CHAIN_TRIP_STATE_SHARED_PREFERENCES"
        const val FETCHED_PICK_STATUS_CHAIN_TIME_KEY = "FETCHED_PICK_STATUS_CHAIN_TIME_KEY"

    }
}
