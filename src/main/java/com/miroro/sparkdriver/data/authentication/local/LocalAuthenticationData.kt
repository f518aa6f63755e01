/*
 * Stores the signed-in user in SharedPreferences under five fixed keys and rebuilds a User from
 * them. A stored username marks a user as present, and setAuthToken can later replace the token
 * without touching the other fields.
 */
package com.miroro.sparkdriver.data.authentication.local

import android.content.SharedPreferences
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

private const val USER_USERNAME = "USER_USERNAME"

private const val USER_FIRST_NAME = "USER_FIRST_NAME"

private const val USER_LAST_NAME = "USER_LAST_NAME"

private const val USER_AUTH_TOKEN = "USER_AUTH_TOKEN"

private const val USER_REFRESH_TOKEN = "USER_REFRESH_TOKEN"

class LocalAuthenticationData(preferences: SharedPreferences?) : SharedPreferencesRepository(preferences) {

    companion object {
        const val AUTHENTICATION_DATA_REPOSITORY = "com.miroro.spade.USER"
    }

    /**
     * All five keys go through one editor and are saved together by apply(). A null user or null
     * field puts null, which SharedPreferences treats as removing that key.
     */
    fun setCurrentUser(user: User?) {
        mSharedPreferences.edit().run {
            putString(USER_USERNAME, user?.username)
            putString(USER_FIRST_NAME, user?.firstName)
            putString(USER_LAST_NAME, user?.lastName)
            putString(USER_AUTH_TOKEN, user?.authToken)
            putString(USER_REFRESH_TOKEN, user?.refreshToken)
            apply()
        }
    }

    fun getCurrentUser(): User? {
        // The username gates the result: without it this returns null even if other keys remain.
        // Tokens fall back to empty strings, while names may stay null.
        return mSharedPreferences.getString(USER_USERNAME, null)?.let { username ->
            User().apply {
                this.username = username
                this.firstName = mSharedPreferences.getString(USER_FIRST_NAME, null)
                this.lastName = mSharedPreferences.getString(USER_LAST_NAME, null)
                this.authToken = mSharedPreferences.getString(USER_AUTH_TOKEN, null) ?: ""
                this.refreshToken = mSharedPreferences.getString(USER_REFRESH_TOKEN, null) ?: ""
            }
        }
    }

    fun isSignedIn() = getCurrentUser()?.authToken != null

    fun deleteCurrentUser() {
        clear()
    }

    /**
     * Only the token key changes, so getCurrentUser still returns null unless a username was
     * stored earlier.
     */
    fun setAuthToken(authToken: String?) {
        mSharedPreferences.edit().run {
            putString(USER_AUTH_TOKEN, authToken)
            apply()
        }
    }

}
