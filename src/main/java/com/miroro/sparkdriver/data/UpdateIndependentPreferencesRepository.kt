package com.miroro.sparkdriver.data

import android.content.SharedPreferences

/**
 * Settings kept across app updates and sign-outs: when each driver last saw the proof-of-delivery
 * photo instructions.
 */
class UpdateIndependentPreferencesRepository(private val sharedPreferences: SharedPreferences) {

    /** 0 when this driver never saw them. */
    fun getPhotoInstructionsDisplayTimeStamp(userId: String): Long =
        sharedPreferences.getLong(PHOTO_INSTRUCTIONS_DISPLAY_TIME_STAMP + userId, 0L)

    fun setPhotoInstructionsDisplayTimeStamp(userId: String, timeStamp: Long) =
        sharedPreferences.edit().putLong(PHOTO_INSTRUCTIONS_DISPLAY_TIME_STAMP + userId, timeStamp).apply()

    companion object {
        private const val PHOTO_INSTRUCTIONS_DISPLAY_TIME_STAMP = "PHOTO_INSTRUCTIONS_DISPLAY_TIME_STAMP_"
    }
}
