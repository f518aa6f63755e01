package com.miroro.voice.api

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * String-only key/value store. The shipped implementation returns an empty string, never null, for
 * a missing or unreadable key, and removes a key whose read throws. Values still in the old
 * preferences file are not seen by get until migrateSharedPreferences has run.
 */
interface ConverseLocalStorage {
    /**
     * @param context is used to retrieve Shared Preference object.
     * @param key for storing string value.
     * @param coroutineDispatcher for executing coroutine on different threads. Default value is [Dispatchers.IO].
     *
     * @return stored string from SharedPreferences
     *
     * Note: return type is string, custom implementations must convert the
     * stored string to object using Gson or json libraries.
     * In case there is a cast exception, clear the shared preference key/value.
     */
    suspend fun get(context: Context, key: String, coroutineDispatcher: CoroutineDispatcher=Dispatchers.IO): String

    /**
     * @param context is used to retrieve Shared Preference object.
     * @param key for storing string value.
     * @param value to be stored. The value stored is string. For complex objects, use Gson or json
     * converters.
     */
    suspend fun save(context: Context, key: String, value: String)

    /**
     * @param context for retrieving sharedPreference object.
     * @param key for clearing the stored value.
     */
    suspend fun clear(context: Context, key: String)

    /**
     * This method migrates the data stored in the regular SharedPreferences (file com.miroro.voice.lib.xml)
     * to the ConverseSharedPreference storage and deletes the old file.
     *
     * @param context used to locate and open the preferences.
     */
    suspend fun migrateSharedPreferences(context: Context)
}
