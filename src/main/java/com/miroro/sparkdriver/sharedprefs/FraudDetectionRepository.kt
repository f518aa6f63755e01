/*
 * Keeps four integer counters in SharedPreferences, one for each confirmation kind: at home, at
 * customer location, at stop and at store. Each counter has its own companion-object key. For each
 * key there is a reader that returns 0 when nothing is stored, an increment that writes the read
 * value plus one, and a reset that writes 0. No method touches more than one key, so the counters
 * change independently.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences

class FraudDetectionRepository(private val sharedPreferences: SharedPreferences
) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val FRAUD_DETECTION_REPOSITORY = "com.miroro.sparkdriver.sharedprefs.frauddetection"
        const val FRAUD_DETECTION_CONFIRM_AT_HOME_FRAUD_COUNT = "FRAUD_DETECTION_CONFIRM_AT_HOME_FRAUD_COUNT"
        const val FRAUD_DETECTION_ARRIVED_AT_CUSTOMER_LOCATION_FRAUD_COUNT = "FRAUD_DETECTION_ARRIVED_AT_CUSTOMER_LOCATION_FRAUD_COUNT"
        const val FRAUD_DETECTION_CONFIRM_STOP_ARRIVAL_FRAUD_COUNT = "FRAUD_DETECTION_CONFIRM_STOP_ARRIVAL_FRAUD_COUNT"
        const val FRAUD_DETECTION_CONFIRM_STORE_ARRIVAL_FRAUD_COUNT = "FRAUD_DETECTION_CONFIRM_STORE_ARRIVAL_FRAUD_COUNT"
    }

    /**
     * Writes 0 rather than removing the key, so notAtHomeAcknowledgeCount returns 0 either way.
     * For example, a stored 3 becomes 0, and the next increment writes 1.
     */
    fun cleanAtHomeAcknowledgeCount() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_AT_HOME_FRAUD_COUNT, 0).apply()

    fun cleanArrivedAtCustomerLocationFraudCount() = sharedPreferences.edit().putInt(FRAUD_DETECTION_ARRIVED_AT_CUSTOMER_LOCATION_FRAUD_COUNT, 0).apply()

    /**
     * Resets the key that notArrivedAtStopAcknowledgeCount reads and increments, even though the
     * method names differ.
     */
    fun cleanArrivedAtStopFraudCount() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_STOP_ARRIVAL_FRAUD_COUNT, 0).apply()

    fun cleanStoreArrivalFraudCount() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_STORE_ARRIVAL_FRAUD_COUNT, 0).apply()

    fun notArrivedAtStopAcknowledgeCount() = sharedPreferences.getInt(FRAUD_DETECTION_CONFIRM_STOP_ARRIVAL_FRAUD_COUNT, 0)

    /**
     * Reads the count, then writes it back plus one with apply. Apply changes the in-memory value
     * at once, so a read straight after sees 3 where it saw 2. The disk write happens later.
     */
    fun notArrivedAtStopAcknowledgeCountIncrement() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_STOP_ARRIVAL_FRAUD_COUNT, notArrivedAtStopAcknowledgeCount() + 1).apply()

    fun notAtCustomerLocationAcknowledgeCount() = sharedPreferences.getInt(FRAUD_DETECTION_ARRIVED_AT_CUSTOMER_LOCATION_FRAUD_COUNT, 0)

    fun notAtCustomerLocationAcknowledgeCountIncrement() = sharedPreferences.edit().putInt(FRAUD_DETECTION_ARRIVED_AT_CUSTOMER_LOCATION_FRAUD_COUNT, notAtCustomerLocationAcknowledgeCount() + 1).apply()

    fun notAtHomeAcknowledgeCount() = sharedPreferences.getInt(FRAUD_DETECTION_CONFIRM_AT_HOME_FRAUD_COUNT, 0)

    fun notAtHomeAcknowledgeCountIncrement() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_AT_HOME_FRAUD_COUNT, notAtHomeAcknowledgeCount() + 1).apply()

    fun notAtStoreLocationAcknowledgeCount() = sharedPreferences.getInt(FRAUD_DETECTION_CONFIRM_STORE_ARRIVAL_FRAUD_COUNT, 0)

    fun notAtStoreLocationAcknowledgeCountIncrement() = sharedPreferences.edit().putInt(FRAUD_DETECTION_CONFIRM_STORE_ARRIVAL_FRAUD_COUNT, notAtStoreLocationAcknowledgeCount() + 1).apply()

}
