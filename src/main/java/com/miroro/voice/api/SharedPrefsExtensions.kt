/*
 * Provides SharedPreferences helpers for typed writes, clearing and copying. Each write goes
 * through edit, which applies the change asynchronously. copyTo skips the two keyset entries that
 * androidx security-crypto stores in encrypted preferences.
 */
package com.miroro.voice.api

import android.content.SharedPreferences
import com.miroro.voice.utils.ExcludeFromGeneratedTestReport

private const val KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__"

private const val VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__"

internal fun isReservedKey(key: String): Boolean =
    key == KEY_KEYSET_ALIAS || key == VALUE_KEYSET_ALIAS

/**
 * Types with no matching put method, such as string sets, are silently dropped. A null value
 * matches String?, and putString with null removes the key.
 */
internal fun SharedPreferences.set(key: String, value: Any?) = when (value) {
    is String?-> edit { it.putString(key, value) }
    is Int    -> edit { it.putInt(key, value) }
    is Boolean-> edit { it.putBoolean(key, value) }
    is Float  -> edit { it.putFloat(key, value) }
    is Long   -> edit { it.putLong(key, value) }
    else      -> Unit
}

@ExcludeFromGeneratedTestReport
internal inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    edit().apply {
        operation(this)
    }.apply()
}

internal fun SharedPreferences.clear() = edit { it.clear() }

internal fun SharedPreferences.copyTo(dest: SharedPreferences) {
    val entries = all
    entries.forEach { entry ->
        if (isReservedKey(entry.key)) return@forEach
        // Each entry is committed with its own apply call.
        dest.set(entry.key, entry.value)
    }
}
