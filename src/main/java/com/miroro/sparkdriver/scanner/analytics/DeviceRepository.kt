/*
 * Supplies a random per-install identifier stored in private SharedPreferences. The first read of
 * fingerprint returns the saved value, or creates a UUID, saves it and returns it. Later reads
 * reuse the cached lazy value.
 */
package com.miroro.sparkdriver.scanner.analytics

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class DeviceRepository(private val context: Context) {
    companion object {
        const val DEVICE_REPOSITORY = "com.miroro.sparkdriver.DEVICE"

        const val DEVICE_FINGERPRINT = "DeviceRepository.DEVICE_FINGERPRINT"
    }

    /**
     * Lazy, so the preferences file is opened only on the first fingerprint read.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            DEVICE_REPOSITORY,
            Context.MODE_PRIVATE
        )
    }

    val fingerprint: String by lazy {
        sharedPreferences.getString(DEVICE_FINGERPRINT, null)
            ?: createUniqueId()
    }

    /**
     * apply() writes in the background, so the UUID is returned at once without waiting for the
     * disk write to finish.
     */
    private fun createUniqueId(): String {
        val uuid = UUID.randomUUID().toString()

        sharedPreferences.edit()
            .putString(DEVICE_FINGERPRINT, uuid)
            .apply()

        return uuid
    }
}
