package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences

/**
 * Keeps when the auth token was last obtained and how long it stays valid (User.validity, in
 * seconds), so RefreshTokenValidatorInterceptor knows when to ask for a new one. Nothing is due
 * before a token time is stored (after login) or after it is cleared (logout).
 */
class RefreshTimeRepository(sharedPreferences: SharedPreferences) : SharedPreferencesRepository(sharedPreferences) {

    fun updateCurrentTime(currentTimeMillis: Long = System.currentTimeMillis()) {
        mSharedPreferences.edit().putLong(REFRESH_TIME_STAMP, currentTimeMillis).apply()
    }

    fun setAuthTokenValidityTime(validitySeconds: Long) {
        mSharedPreferences.edit().putLong(AUTH_TOKEN_VALIDITY, validitySeconds).apply()
    }

    fun clearRefreshTimeStamp() {
        mSharedPreferences.edit().remove(REFRESH_TIME_STAMP).apply()
    }

    /**
     * True once the stored validity has passed since the token was obtained.
     */
    fun isTimeToRefreshToken(currentTimeMillis: Long = System.currentTimeMillis()): Boolean {
        val tokenTime = mSharedPreferences.getLong(REFRESH_TIME_STAMP, 0L)
        val validitySeconds = mSharedPreferences.getLong(AUTH_TOKEN_VALIDITY, 0L)
        if (tokenTime <= 0L || validitySeconds <= 0L) return false
        return currentTimeMillis - tokenTime >= validitySeconds * MILLIS_IN_SECOND
    }

    companion object {
        const val REFRESH_TIME_STAMP = "REFRESH_TIME_STAMP"
        const val AUTH_TOKEN_VALIDITY = "AUTH_TOKEN_VALIDITY"
        private const val MILLIS_IN_SECOND = 1000L
    }
}
