/*
 * Supplies device and session identity for the SDK, using app-private shared preferences, build
 * constants and the shared InternalCompassData state. The device ID is a random UUID that is
 * created once and then persisted. The session number is the stored counter plus one, and it is
 * written back only when InternalCompassData asks for an increment. The Android ID is stored into
 * InternalCompassData rather than returned.
 */
package com.miroro.compassSDK.startup

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.R
import com.miroro.data.Environments
import java.util.UUID

const val DEVICE_IDENTIFIER_KEY = "deviceID"
const val SHARED_PREFERENCE_ID = "com.miroro.compassSDK"


object DeviceIdentifier {
    private var locationDropCount = 0

    /**
     * Returns the stored UUID if one exists. Otherwise it generates one and saves it with commit,
     * which writes synchronously, so later calls and app restarts get the same value.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceID(context: Context): String {
        val pref = context.getSharedPreferences(SHARED_PREFERENCE_ID, Context.MODE_PRIVATE)
        return when {
            pref.contains(DEVICE_IDENTIFIER_KEY) -> {
                pref.getString(DEVICE_IDENTIFIER_KEY, "")!!
            }
            else -> {
                val uuid = UUID.randomUUID()
                pref.edit().putString(DEVICE_IDENTIFIER_KEY, "$uuid").commit()
                uuid.toString()
            }
        }
    }

    /**
     * productionKey is true only when a config exists and its env is PROD. Missing auth data
     * yields placeholder strings instead of nulls.
     */
    fun getDeviceInformation(): DeviceInformation {
        val brand = Build.BRAND
        val model = Build.MODEL
        val systemVersion = Build.VERSION.RELEASE
        val compassVersion = "1.6.48"
        val lanlezaSDKVersion = "8.1.0"
        val wifiConnected = InternalCompassData.wifiConnected
        val consumerId = InternalCompassData.authData?.consumerID ?: "no consumer id"
        val consumerId2 = InternalCompassData.authData?.consumerID ?: "no consumer id"
        val accountId = InternalCompassData.authData?.accountID ?: "no account id"

        // The vertical id slot is filled with the consumer id
        return DeviceInformation(
            brand,
            model,
            systemVersion,
            compassVersion,
            lanlezaSDKVersion,
            wifiConnected,
            InternalCompassData.compassConfig?.env == Environments.PROD,
            consumerId,
            consumerId2,
            accountId
        )
    }

    /**
     * Not persisted, so each call returns a different ID prefixed with the device model.
     */
    fun getRandomSessionId() = "${Build.MODEL}-${UUID.randomUUID()}"

    fun getSessionID(context: Context): String {
        val pref = context.getSharedPreferences(SHARED_PREFERENCE_ID, Context.MODE_PRIVATE)
            ?: return ""

        // Example: a stored counter of 4 gives session 5. If the flag is set, 5 is saved and the
        // flag cleared, so a later call gives 6 without saving it.
        InternalCompassData.sessionId = pref.getInt(context.resources.getString(R.string.compass_sdk_session_id), 0) + 1

        if (InternalCompassData.shouldIncrementSessionID) {
            InternalCompassData.shouldIncrementSessionID = false
            pref.edit().putInt(context.resources.getString(R.string.compass_sdk_session_id), InternalCompassData.sessionId).apply()
        }

            return InternalCompassData.sessionId.toString()
    }

    fun getSettingsSecureAndroidID(content: ContentResolver) {
        InternalCompassData.androidId = Settings.Secure.getString(content, Settings.Secure.ANDROID_ID)
    }

}
