/*
 * Keeps pickup checklist progress in SharedPreferences as one entry per field per activity. Each
 * key is a fixed prefix with the activity id appended, so several activities share the same file;
 * for example, activity "A7" keeps its step under "stepKeyA7". Every store method opens its own
 * edit through the androidx edit extension, which applies asynchronously by default. Fetches
 * return 0, false or null when nothing has been stored for that key.
 */
package com.miroro.sparkdriver.chaining.repository.pickup.local

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Key prefixes, joined directly to the activity id with no separator.
 */
private const val STEP_KEY = "stepKey"
private const val DRIVER_PIN_KEY = "driverPinKey"
private const val PARKING_SPOT_KEY = "parkingSpotKey"
private const val PICKUP_SCAN_KEY = "pickupScanKey"
private const val ORDER_CONFIRMATION_KEY = "orderConfirmationKey"
private const val ADDRESS_NUMBER_CONFIRMATION_KEY = "addressNumberKey"
private const val RETURN_SCAN_KEY = "returnScanKey"
private const val RETURN_ITEMS_KEY = "returnItemsKey"
private const val SCAN_ITEMS_COUNT_KEY = "scanItemsCountKey"

class PickupChecklistStateLocalData(private val sharedPreferences: SharedPreferences) {
    companion object {
        /**
         * Name for the preferences file, exposed for callers; this class only uses the
         * SharedPreferences it is given.
         */
        const val PICKUP_CHECKLIST_STATE_SHARED_PREFS = "PickupCheckStateSharedPrefs"
    }

    /**
     * clear() removes every key in the preferences file, so checklist progress for all activities
     * is lost, not just the current one.
     */
    fun clearChecklistState() {
        sharedPreferences.edit {
            clear()
        }
    }

    /**
     * Returns 0 when no step has been stored, so a new activity starts at step 0.
     */
    fun fetchCurrentStep(activityId: String) = sharedPreferences.getInt("$STEP_KEY$activityId", 0)

    fun fetchDriverPinCompletion(activityId: String) = sharedPreferences.getBoolean("$DRIVER_PIN_KEY$activityId", false)

    /**
     * Returns null until storeParkingSpot has been called for this activity.
     */
    fun fetchParkingSpot(activityId: String) = sharedPreferences.getString("$PARKING_SPOT_KEY$activityId", null)

    fun fetchIsPickupScanComplete(activityId: String) = sharedPreferences.getBoolean("$PICKUP_SCAN_KEY$activityId", false)

    fun fetchIsOrderConfirmationComplete(activityId: String) = sharedPreferences.getBoolean("$ORDER_CONFIRMATION_KEY$activityId", false)

    fun fetchIsAddressNumberConfirmationComplete(activityId: String) = sharedPreferences.getBoolean("$ADDRESS_NUMBER_CONFIRMATION_KEY$activityId", false)

    fun fetchIsReturnScanComplete(activityId: String) = sharedPreferences.getBoolean("$RETURN_SCAN_KEY$activityId", false)

    fun fetchIsReturnItemsConfirmed(activityId: String) = sharedPreferences.getBoolean("$RETURN_ITEMS_KEY$activityId", false)

    /**
     * Defaults to 0 when no count has been stored for this activity.
     */
    fun fetchScannedItemsCount(activityId: String) = sharedPreferences.getInt("$SCAN_ITEMS_COUNT_KEY$activityId", 0)

    /**
     * Each store is a separate edit applied by itself, so a run of stores is not one transaction.
     */
    fun storeCurrentStep(step: Int, activityId: String) {
        sharedPreferences.edit {
            putInt("$STEP_KEY$activityId", step)
        }
    }

    fun storeDriverPinCompletion(isComplete: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$DRIVER_PIN_KEY$activityId", isComplete)
        }
    }

    fun storeParkingSpot(parkingSpot: String, activityId: String) {
        sharedPreferences.edit {
            putString("$PARKING_SPOT_KEY$activityId", parkingSpot)
        }
    }

    fun storeIsPickupScanComplete(isComplete: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$PICKUP_SCAN_KEY$activityId", isComplete)
        }
    }

    fun storeIsOrderConfirmationComplete(isComplete: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$ORDER_CONFIRMATION_KEY$activityId", isComplete)
        }
    }

    fun storeIsAddressNumberConfirmationComplete(isComplete: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$ADDRESS_NUMBER_CONFIRMATION_KEY$activityId", isComplete)
        }
    }

    fun storeIsReturnScanComplete(isComplete: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$RETURN_SCAN_KEY$activityId", isComplete)
        }
    }

    fun storeIsReturnItemsConfirmed(isConfirmed: Boolean, activityId: String) {
        sharedPreferences.edit {
            putBoolean("$RETURN_ITEMS_KEY$activityId", isConfirmed)
        }
    }

    fun storeScannedItemsCount(count: Int, activityId: String) {
        sharedPreferences.edit {
            putInt("$SCAN_ITEMS_COUNT_KEY$activityId", count)
        }
    }
}
