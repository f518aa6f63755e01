/*
 * Persists config version data as strings: an alert config and a version exception serialised to
 * JSON with the injected Gson, plus a plain public key. Each getter treats a missing or empty
 * string as null and otherwise parses it back into its type. Setters and getters must therefore
 * use the same key literals.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo

/**
 * Repository for storing the config versions in shared preferences
 */
class ConfigVersionRepository(sharedPreferences: SharedPreferences,
                              private val gson : Gson) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val CONFIG_VERSION_REPOSITORY = "com.miroro.sparkdriver.CONFIG_VERSION_REPOSITORY"
    }

    /**
     * A null argument writes nothing, so the alert config stored earlier stays in place.
     */
    fun setAlertConfig(alertConfigVersionInfo: ConfigVersionInfo?) {
        val editor = mSharedPreferences.edit()
        alertConfigVersionInfo?.apply {
            editor.putString("VersionConfigRepository.ALERT", gson.toJson(alertConfigVersionInfo))
        }

        editor.apply()
    }

    fun getAlertConfig() : ConfigVersionInfo? {
        val alertConfig = mSharedPreferences.getString("VersionConfigRepository.ALERT", "")
        // Parse errors from Gson are not caught here and reach the caller.
        return if (alertConfig!=null && alertConfig.isNotEmpty())  gson.fromJson(alertConfig, ConfigVersionInfo::class.java) else null
    }

    /**
     * Unlike setAlertConfig, a null argument is still written: Gson stores its JSON form of null,
     * which getVersionException parses back to null. To drop the key, use removeVersionException.
     */
    fun setVersionException(versionException: VersionException?) {
        val editor = mSharedPreferences.edit()

        editor.putString("VersionConfigRepository.CONFIG_VERSION_EXCEPTION", gson.toJson(versionException))
        editor.apply()
    }

    fun getVersionException() : VersionException? {
        val versionException = mSharedPreferences.getString("VersionConfigRepository.CONFIG_VERSION_EXCEPTION", "")
        return if (versionException!=null && versionException.isNotEmpty())  gson.fromJson(versionException, VersionException::class.java) else null
    }

    fun removeVersionException() {
        mSharedPreferences.edit().apply {
            remove("VersionConfigRepository.CONFIG_VERSION_EXCEPTION")
            apply()
        }
    }

    /**
     * A null key leaves any stored key untouched.
     */
    fun setPublicKey(publicKey: String?) {
        val editor = mSharedPreferences.edit()
        publicKey?.let {
            editor.putString("VersionConfigRepository.PUBLIC_KEY", it)
        }
        editor.apply()
    }

    /**
     * Returns null when no key is stored.
     */
    fun getPublicKey() = mSharedPreferences.getString("VersionConfigRepository.PUBLIC_KEY", null)
}
