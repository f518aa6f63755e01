package com.miroro.sparkdriver.data.proofofdelivery.local

import android.content.SharedPreferences
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

/**
 * Keeps, per activity, how many times the customer's passcode was entered wrong at a delivery.
 */
class ProofOfDeliverySharedPreferences(sharedPreferences: SharedPreferences) :
    SharedPreferencesRepository(sharedPreferences) {

    fun setValidationAttemptsWithIncorrectPin(activityId: String, attempts: Int) {
        mSharedPreferences.edit().putInt(INCORRECT_PIN_ATTEMPTS + activityId, attempts).apply()
    }

    /**
     * 0 until a count is stored for the activity.
     */
    fun getValidationAttemptsWithIncorrectPin(activityId: String): Int =
        mSharedPreferences.getInt(INCORRECT_PIN_ATTEMPTS + activityId, 0)

    fun removeValidationAttemptsWithIncorrectPin(activityId: String) {
        mSharedPreferences.edit().remove(INCORRECT_PIN_ATTEMPTS + activityId).apply()
    }

    private companion object {
        const val INCORRECT_PIN_ATTEMPTS = "INCORRECT_PIN_ATTEMPTS_"
    }
}
