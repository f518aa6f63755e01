/*
 * Builds the SDK's PersistentStorage over a private SharedPreferences file named by NAME. The
 * wrapper only holds the preferences.
 */
package me.lanleza.internal.infra.persistentStorage

import android.content.Context
import android.content.SharedPreferences

internal object PersistentStorageFactory {
    private const val NAME = "lanleza_persistent_storage"

    /** The SDK's own preferences file. */
    fun create(context: Context): PersistentStorage = SharedPreferencesStorage(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))

    private class SharedPreferencesStorage(val preferences: SharedPreferences) : PersistentStorage
}
