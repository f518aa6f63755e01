/*
 * Writes a string, int, boolean, long and string set through preferences from
 * ObscuredPreferencesBuilder with both keys and values obscured, and reads each back through the
 * same instance. It then opens the same file as plain SharedPreferences to check that neither the
 * key nor the value appears literally. Opening the file with another secret finds nothing, and
 * removing a key or writing null both leave reads at their defaults. prefs() builds a new instance
 * over the one file on each call.
 */
package com.miroro.sparkdriver.security

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Values written through the obscured preferences read back as written, while the plain file
 * holds neither the keys nor the values in the clear; another secret reads nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ObscuredPreferencesBuilderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun prefs(secret: String) = ObscuredPreferencesBuilder()
        .setApplication(app)
        .obfuscateValue(true)
        .obfuscateKey(true)
        .setSharePrefFileName("obscured_test")
        .setSecret(secret)
        .createSharedPrefs()

    @Test
    fun valuesReadBackAndAreNotStoredInTheClear() {
        val prefs = prefs("secret-1")
        prefs.edit()
            .putString("token", "abc123")
            .putInt("count", 7)
            .putBoolean("flag", true)
            .putLong("time", 42L)
            .putStringSet("ids", mutableSetOf("a", "b\nc"))
            .commit()

        assertEquals("abc123", prefs.getString("token", null))
        assertEquals(7, prefs.getInt("count", 0))
        assertTrue(prefs.getBoolean("flag", false))
        assertEquals(42L, prefs.getLong("time", 0L))
        assertEquals(setOf("a", "b\nc"), prefs.getStringSet("ids", null))
        assertTrue(prefs.contains("token"))
        // A value of another type reads as the default.
        assertEquals(5, prefs.getInt("token", 5))

        val plain = app.getSharedPreferences("obscured_test", Context.MODE_PRIVATE).all
        assertFalse(plain.containsKey("token"))
        assertFalse(plain.values.any { it.toString().contains("abc123") })

        // Same file, different secret: the stored token can't be read and the default null comes
        // back.
        assertNull(prefs("secret-2").getString("token", null))

        // Writing null for count removes it, so the read below returns the default 0.
        prefs.edit().remove("token").putString("count", null).commit()
        assertFalse(prefs.contains("token"))
        assertEquals(0, prefs.getInt("count", 0))
    }
}
