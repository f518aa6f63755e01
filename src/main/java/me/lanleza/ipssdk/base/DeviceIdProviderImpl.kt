/*
 * Supplies a device ID that survives restarts: the first instance saves a random UUID to the
 * default shared preferences, and later instances read that value back.
 */
package me.lanleza.ipssdk.base

import android.preference.PreferenceManager
import java.util.UUID
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.ipssdk.base.di.di

class DeviceIdProviderImpl : DeviceIdProvider {

    private val contextProviderDelegate = di.inject<ContextProvider>()
    private val contextProvider by contextProviderDelegate

    override val deviceId: String

    companion object {
        private const val KEY = "ips_device_id"
    }

    init {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(contextProvider.context)

        if (sharedPref.contains(KEY)) {
            // When the key exists but getString returns null, the fixed fallback text is used
            // instead of a new UUID.
            deviceId = sharedPref.getString(KEY, "corrupted") ?: "corrupted"
        } else {
            deviceId = UUID.randomUUID().toString()
            sharedPref.edit().putString(KEY, deviceId).apply()
        }
    }
}
