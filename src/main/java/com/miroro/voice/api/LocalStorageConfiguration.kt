/*
 * Default methods that forward key-value save, get and clear, and SharedPreferences migration, to
 * ConverseLocalStorage. Each call builds a fresh InternalApiImpl, so no storage instance is shared
 * between calls, and the Context used is the one passed to that call.
 */
package com.miroro.voice.api

import android.content.Context

interface LocalStorageConfiguration {

    suspend fun saveToLocalStorage(context: Context, key: String, value: String) {
        InternalApiImpl().converseLocalStorage.save(
            context = context,
            key = key,
            value = value,
        )
    }

    suspend fun getFromLocalStorage(context: Context, key: String): String? {
        return InternalApiImpl().converseLocalStorage.get(
            context = context,
            key = key,
        )
    }

    suspend fun clearFromLocalStorage(context: Context, key: String) {
        InternalApiImpl().converseLocalStorage.clear(
            context = context,
            key = key,
        )
    }

    suspend fun migrateSharedPreferences(context: Context) {
        InternalApiImpl().converseLocalStorage.migrateSharedPreferences(
            context = context
        )
    }
}
