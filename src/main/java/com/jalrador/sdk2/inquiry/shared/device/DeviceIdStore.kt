/*
 * Keeps a device ID in memory and in private SharedPreferences under DEVICE_ID; reads prefer the
 * in-memory value and fall back to the stored one.
 */
package com.jalrador.sdk2.inquiry.shared.device

import android.content.Context
import android.content.SharedPreferences

internal class DeviceIdStore(private val context: Context) : DeviceIdStorage {

    private var deviceId: String? = null

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.jalrador.sdk2.prefs", Context.MODE_PRIVATE)
    }

    override fun setDeviceId(newDeviceId: String) {
        // Writes only when the ID differs from the in-memory one, and apply() persists
        // asynchronously.
        if (newDeviceId != deviceId) {
            deviceId = newDeviceId
            preferences.edit()
                .putString("DEVICE_ID", deviceId)
                .apply()
        }
    }

    override fun getDeviceId(): String? = deviceId ?: preferences.getString("DEVICE_ID", null)
}
