package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences

/**
 * Base of the repositories that keep their values in one [SharedPreferences] file each.
 */
abstract class SharedPreferencesRepository(sharedPreferences: SharedPreferences?) {

    protected val mSharedPreferences: SharedPreferences = requireNotNull(sharedPreferences)

    /**
     * Removes every value of this repository's file.
     */
    fun clear() {
        mSharedPreferences.edit().clear().apply()
    }
}
