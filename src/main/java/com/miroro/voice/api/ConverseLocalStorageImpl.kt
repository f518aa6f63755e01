/*
 * Keeps string values in ConverseSharedPreference and moves data out of the older plain
 * preferences file. Values left in that old file are not returned by get until
 * migrateSharedPreferences has copied them across.
 */
package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.Converse
import com.miroro.voice.cache.pref.ConverseSharedPreference
import com.miroro.voice.utils.LogUtils
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConverseLocalStorageImpl : ConverseLocalStorage {
    override suspend fun get(
        context: Context,
        key: String,
        coroutineDispatcher: CoroutineDispatcher
    ): String {
        // The empty string is returned both for a missing key and for a failed read, so callers
        // cannot tell these apart.
        var value = ""
        val pref = ConverseSharedPreference.getInstance(context)
        try {
            val tempValue = pref.getString(key, "")
            if (null != tempValue) {
                value = tempValue
            }
        } catch (exception: Exception) {
            // On a failed read, such as the cast failure the interface warns about, the key is
            // removed so later reads succeed. The crash report is launched on its own scope with
            // coroutineDispatcher, so get returns without waiting for it.
            pref.edit().remove(key).apply()
            CoroutineScope(coroutineDispatcher).launch {
                Converse.crashReportUseCase.sendCrashReport(
                    context,
                    exception
                )
            }
        }
        return value
    }

    override suspend fun save(context: Context, key: String, value: String) {
        val preferences = ConverseSharedPreference.getInstance(context).edit()
        preferences.putString(key, value).apply()
    }

    override suspend fun clear(context: Context, key: String) {
        ConverseSharedPreference.getInstance(context).edit().remove(key).apply()
    }

    override suspend fun migrateSharedPreferences(context: Context) {
        // This builds the path to the old preferences XML beside the app's files directory, and
        // returns early when no such file exists.
        val sharedPrefsFile = File(context.filesDir.parent + "/shared_prefs/" + LIB_PREF + ".xml")
        if (!sharedPrefsFile.exists()) {
            LogUtils.d(TAG, "Regular sharedPrefsFile not exist")
            return
        }
        val converseSharedPreference = ConverseSharedPreference.getInstance(context)
        val regularSharedPreference =
            context.getSharedPreferences(LIB_PREF, Context.MODE_PRIVATE)
        // Values are copied only when there are any, and the old store is then emptied. If the
        // delete fails, a later call finds the file but with nothing in it, so nothing is copied
        // again.
        if (regularSharedPreference.all.isNotEmpty()) {
            regularSharedPreference.copyTo(converseSharedPreference)
            regularSharedPreference.clear()
        }
        LogUtils.d(TAG, "Regular sharedPrefsFile exist")
        if (sharedPrefsFile.delete()) {
            LogUtils.d(TAG, "Regular sharedPrefsFile deleted")
        }
    }

    companion object {
        private const val LIB_PREF = "com.miroro.voice.lib"
        private const val TAG = "ConverseLocalStorageImpl"
    }
}
