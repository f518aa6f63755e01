/*
 * Builds one SharedPreferences wrapper around a private preferences file and runs every read and
 * write through a shared format. The builder hashes the secret with the file name into a single
 * key that serves both AES and HMAC. Writes pass through the editor's put and seal, and reads
 * through read, open and a type check. Both paths share the "<type>:<text>" form and the same key
 * transform, and every value reaches the plain store as a string.
 */
package com.miroro.sparkdriver.security

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Builds a SharedPreferences over the named file whose keys and values are stored obscured with
 * the given secret: a key becomes its HMAC-SHA256 (so the same key always finds its entry), a
 * value is AES-GCM encrypted with a fresh IV together with its type. Values read back are
 * decrypted; an entry that can't be decrypted (written with another secret) reads as absent.
 * Application, file name and secret must be set before createSharedPrefs().
 */
class ObscuredPreferencesBuilder {

    /**
     * Stays null until setApplication; createSharedPrefs throws IllegalStateException with the
     * given message if any of application, file name or secret is still unset.
     */
    private var application: Application? = null
    private var obfuscateValue = false
    private var obfuscateKey = false
    private var fileName: String? = null
    private var secret: String? = null

    /**
     * Each setter returns the builder itself through apply, so calls chain.
     */
    fun setApplication(application: Application) = apply { this.application = application }

    fun obfuscateValue(obfuscate: Boolean) = apply { this.obfuscateValue = obfuscate }

    fun obfuscateKey(obfuscate: Boolean) = apply { this.obfuscateKey = obfuscate }

    fun setSharePrefFileName(fileName: String) = apply { this.fileName = fileName }

    fun setSecret(secret: String) = apply { this.secret = secret }

    fun createSharedPrefs(): SharedPreferences {
        val app = checkNotNull(application) { "setApplication must be called first" }
        val name = checkNotNull(fileName) { "setSharePrefFileName must be called first" }
        val secretValue = checkNotNull(secret) { "setSecret must be called first" }
        // The file name is mixed into the hash, so the same secret gives a different key for each
        // file. Changing either the secret or the name makes existing encrypted entries read as
        // absent.
        val keyBytes = MessageDigest.getInstance("SHA-256").digest((secretValue + name).toByteArray(Charsets.UTF_8))
        // MODE_PRIVATE keeps the underlying file readable only by this app.
        return ObscuredSharedPreferences(
            app.getSharedPreferences(name, Context.MODE_PRIVATE),
            keyBytes,
            obfuscateKey,
            obfuscateValue
        )
    }
}

/**
 * The SharedPreferences that ObscuredPreferencesBuilder hands out. Values are kept as strings
 * "<type>:<text>" before encryption, so each getter finds its own type back; a value of another
 * type reads as the default, as a ClassCastException would otherwise be thrown by the plain store.
 */
internal class ObscuredSharedPreferences(
    private val delegate: SharedPreferences,
    keyBytes: ByteArray,
    private val obfuscateKey: Boolean,
    private val obfuscateValue: Boolean
) : SharedPreferences {

    /**
     * The same 32 SHA-256 bytes serve as both the AES key and the HMAC key.
     */
    private val aesKey = SecretKeySpec(keyBytes, "AES")
    private val macKey = SecretKeySpec(keyBytes, "HmacSHA256")
    /**
     * Source of the random IV for each encrypted write.
     */
    private val random = SecureRandom()

    // Listeners are called with the obscured key, as the plain store knows no other.
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        delegate.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        delegate.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * HMAC is deterministic, so put, get, contains and remove all reach the same stored name for a
     * given key. A 32-byte MAC in Base64 NO_WRAP is always 44 characters.
     */
    fun storedKey(key: String): String {
        if (!obfuscateKey) return key
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(macKey)
        return Base64.encodeToString(mac.doFinal(key.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Example: putInt("n", 42) seals "i:42". Encrypted, that is a 12-byte IV plus 4 bytes of
     * ciphertext plus a 16-byte tag, 32 bytes in all, which Base64 turns into 44 characters.
     */
    fun seal(type: Char, text: String): String {
        val plain = "$type:$text"
        if (!obfuscateValue) return plain
        // A fresh IV on each write means writing the same value twice stores different strings,
        // and the IV never repeats under this key.
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(TAG_BITS, iv))
        val sealed = iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(sealed, Base64.NO_WRAP)
    }

    /**
     * Returns null for an absent entry, for text that does not decode, fails the GCM tag check or
     * lacks the "<c>:" prefix. Otherwise it splits the text, so "i:42" becomes the pair ('i',
     * "42").
     */
    private fun open(stored: String?): Pair<Char, String>? {
        stored ?: return null
        val plain = if (!obfuscateValue) stored else try {
            val sealed = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The IV is read from the first 12 bytes of the stored blob, where seal put it.
            cipher.init(Cipher.DECRYPT_MODE, aesKey, GCMParameterSpec(TAG_BITS, sealed, 0, IV_SIZE))
            // Decrypts the rest of the blob; doFinal checks the tag and throws when the key or the
            // data differ, which the catch turns into null.
            String(cipher.doFinal(sealed, IV_SIZE, sealed.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            return null
        }
        // Guards the split, so "x" or "ab" read as absent rather than throwing.
        if (plain.length < 2 || plain[1] != ':') return null
        return plain[0] to plain.substring(2)
    }

    /**
     * A value stored as a non-string by the plain store throws ClassCastException in getString and
     * is treated as absent. A type mismatch also gives null: after putInt("n", 5), getString("n",
     * "d") returns "d".
     */
    private fun read(key: String, type: Char): String? {
        val stored = try {
            delegate.getString(storedKey(key), null)
        } catch (e: ClassCastException) {
            null
        }
        return open(stored)?.takeIf { it.first == type }?.second
    }

    /** Keys can't be recovered from their obscured form, so getAll lists the stored keys. */
    override fun getAll(): MutableMap<String, *> {
        val result = HashMap<String, Any?>()
        for ((key, value) in delegate.all) {
            // Entries that are not strings or fail to open are left out, not reported as null.
            val opened = open(value as? String) ?: continue
            result[key] = decode(opened.first, opened.second)
        }
        return result
    }

    /**
     * Malformed numbers decode to null, and an unknown type letter also gives null.
     */
    private fun decode(type: Char, text: String): Any? = when (type) {
        TYPE_STRING -> text
        TYPE_INT -> text.toIntOrNull()
        TYPE_LONG -> text.toLongOrNull()
        TYPE_FLOAT -> text.toFloatOrNull()
        // Only "true", in any letter case, becomes true; any other text becomes false.
        TYPE_BOOLEAN -> text.toBoolean()
        TYPE_SET -> decodeSet(text)
        else -> null
    }

    override fun getString(key: String, defValue: String?): String? = read(key, TYPE_STRING) ?: defValue

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key, TYPE_SET)?.let { decodeSet(it) } ?: defValues

    /**
     * Stored text that does not parse as an Int falls back to defValue.
     */
    override fun getInt(key: String, defValue: Int): Int = read(key, TYPE_INT)?.toIntOrNull() ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key, TYPE_LONG)?.toLongOrNull() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key, TYPE_FLOAT)?.toFloatOrNull() ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        read(key, TYPE_BOOLEAN)?.toBoolean() ?: defValue

    /**
     * Checks only the stored key, so it is true even when the value cannot be decrypted or has
     * another type and every getter returns the default.
     */
    override fun contains(key: String): Boolean = delegate.contains(storedKey(key))

    /**
     * Each call wraps a new delegate editor; changes take effect only on commit or apply.
     */
    override fun edit(): SharedPreferences.Editor = ObscuredEditor(delegate.edit())

    private inner class ObscuredEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        // A null text removes the entry, so putString(key, null) behaves like remove(key).
        private fun put(key: String, type: Char, text: String?) = apply {
            if (text == null) editor.remove(storedKey(key)) else editor.putString(storedKey(key), seal(type, text))
        }

        override fun putString(key: String, value: String?) = put(key, TYPE_STRING, value)

        // A null set removes the entry. An empty set encodes to "" and reads back as an empty set.
        override fun putStringSet(key: String, values: MutableSet<String>?) = put(key, TYPE_SET, values?.let { encodeSet(it) })

        override fun putInt(key: String, value: Int) = put(key, TYPE_INT, value.toString())

        override fun putLong(key: String, value: Long) = put(key, TYPE_LONG, value.toString())

        override fun putFloat(key: String, value: Float) = put(key, TYPE_FLOAT, value.toString())

        override fun putBoolean(key: String, value: Boolean) = put(key, TYPE_BOOLEAN, value.toString())

        override fun remove(key: String) = apply { editor.remove(storedKey(key)) }

        // Clears the whole underlying file, including entries not written through this wrapper.
        override fun clear() = apply { editor.clear() }

        // commit writes synchronously and reports success; apply returns at once and writes in the
        // background.
        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }

    private companion object {
        /**
         * GCM needs no padding; the 12-byte IV and 128-bit tag set here are what seal writes and
         * open expects.
         */
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
        /**
         * The letter is stored at position 0 of every value; changing one makes existing entries
         * of that type read as the default.
         */
        const val TYPE_STRING = 's'
        const val TYPE_INT = 'i'
        const val TYPE_LONG = 'l'
        const val TYPE_FLOAT = 'f'
        const val TYPE_BOOLEAN = 'b'
        const val TYPE_SET = 'e'

        // Each member is Base64-encoded, so the separating newline can't occur inside one.
        fun encodeSet(values: Set<String>): String =
            values.joinToString("\n") { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

        /**
         * The empty check is needed because "".split("\n") yields [""], which would decode to a
         * set holding one empty string. Duplicates merge in the HashSet.
         */
        fun decodeSet(text: String): MutableSet<String> =
            if (text.isEmpty()) HashSet() else text.split("\n").mapTo(HashSet()) {
                String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8)
            }
    }
}
