package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences

/**
 * Keeps whether the app is in the foreground, as [AppStatusInteractor] last reported it.
 */
class AppStatusRepository(sharedPreferences: SharedPreferences) : SharedPreferencesRepository(sharedPreferences) {

    fun goForeground() = setAppInForeground(true)

    fun goBackground() = setAppInForeground(false)

    /**
     * False until the app is first reported in the foreground.
     */
    fun isAppInForeground(): Boolean = mSharedPreferences.getBoolean(APP_IN_FOREGROUND, false)

    private fun setAppInForeground(inForeground: Boolean) {
        mSharedPreferences.edit().putBoolean(APP_IN_FOREGROUND, inForeground).apply()
    }

    companion object {
        const val APP_IN_FOREGROUND = "AppStatusRepository.APP_IN_FOREGROUND"
    }
}
