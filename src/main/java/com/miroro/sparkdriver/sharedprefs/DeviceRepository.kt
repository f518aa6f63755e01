/*
 * Provides a random device identifier that is generated once and then kept in SharedPreferences.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import java.util.UUID

/**
 * Used to save Device information
 */
class DeviceRepository(sharedPreferences: SharedPreferences)
    : SharedPreferencesRepository(sharedPreferences) {

    /**
     * On first access, reads the stored id, or if none exists, creates a UUID, saves it and
     * returns it. Kotlin's lazy caches the result, so later reads on this instance skip
     * preferences.
     */
    val fingerprint: String by lazy {
        mSharedPreferences.getString(DEVICE_FINGERPRINT, null)
        ?: createUniqueId()
    }

    companion object {
        const val DEVICE_REPOSITORY =  "com.miroro.sparkdriver.DEVICE"
        const val DEVICE_FINGERPRINT = "DeviceRepository.DEVICE_FINGERPRINT"
    }

    private fun createUniqueId(): String {
        val uniqueId = UUID.randomUUID().toString()
        mSharedPreferences.edit().putString(DEVICE_FINGERPRINT, uniqueId).apply()
        return uniqueId
    }
}
