/*
 * Stores two app-wide settings in the SharedPreferences given to the class: whether credential
 * login runs silently, and a per-driver marker that the express delivery onboarding dialog was
 * shown. Each write uses apply(), so it is queued asynchronously.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences

const val APP_SETTINGS_REPOSITORY =
    "com.miroro.sparkdriver.sharedprefs.AppSettings"

const val CREDENTIAL_SILENT_LOGIN = "CREDENTIAL_SILENT_LOGIN"

const val SHOWN_EXPRESS_DELIVERY_DIALOG = "SHOWN_EXPRESS_DELIVERY_DIALOG"

/**
 * Used for saving different app settings
 */
class AppSettingsRepository(sharedPreferences: SharedPreferences)
    : SharedPreferencesRepository(sharedPreferences) {

    fun setCredentialSilentLogin(silent: Boolean) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean(CREDENTIAL_SILENT_LOGIN, silent)
        editor.apply()
    }

    fun getCredentialSilentLogin() = mSharedPreferences.getBoolean(CREDENTIAL_SILENT_LOGIN, false)

    /**
     * The key is the constant followed directly by the driver id, so driver "42" gives
     * "SHOWN_EXPRESS_DELIVERY_DIALOG42" and each driver is tracked separately. This class only
     * ever sets the flag to true.
     */
    fun setShownExpressDeliveryOnboardingDialog(driverUserId : String) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean(SHOWN_EXPRESS_DELIVERY_DIALOG + driverUserId, true)
        editor.apply()
    }

    fun hasShownExpressDeliveryOnboardingDialog(driverUserId : String) = mSharedPreferences.getBoolean(SHOWN_EXPRESS_DELIVERY_DIALOG + driverUserId, false)
}
