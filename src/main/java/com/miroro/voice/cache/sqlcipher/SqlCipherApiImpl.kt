/*
 * Supplies the database passphrase as raw bytes and keeps it in the Converse config's local
 * storage as a Base64 string. When nothing is stored, a call creates 32 random bytes and saves
 * them. Later calls decode the saved string, and clearPassPhrase removes it.
 */
package com.miroro.voice.cache.sqlcipher

import android.content.Context
import android.util.Base64

import com.miroro.voice.Converse

import java.security.SecureRandom

internal class SqlCipherApiImpl : SqlCipherApi {

    companion object {
        private const val SQL_CIPHER_PASS_PHRASE_KEY = "sc-pf"
        private const val PASSPHRASE_BYTE_ARRAY_SIZE = 32
    }

    override suspend fun clearPassPhrase(context: Context) {
        Converse.config?.clearFromLocalStorage(
            context,
            SQL_CIPHER_PASS_PHRASE_KEY
        )
    }

    override suspend fun getSqlCipherPassPhrase(context: Context): ByteArray {
        val preferenceValue =
            Converse.config?.getFromLocalStorage(
                context,
                SQL_CIPHER_PASS_PHRASE_KEY
            )
        // A missing value, including one missing because config is null, becomes an empty string
        // and takes the generate branch.
        val embedded: String = preferenceValue.orEmpty()

        return if (embedded.isBlank()) {
            val secureRandom = SecureRandom()
            val secureRandomByteArray = ByteArray(PASSPHRASE_BYTE_ARRAY_SIZE)
            secureRandom
                .nextBytes(secureRandomByteArray)

            val encodedPreferenceValue = encode(secureRandomByteArray)

            Converse.config?.saveToLocalStorage(
                context,
                SQL_CIPHER_PASS_PHRASE_KEY,
                encodedPreferenceValue
            )

            // Returns the raw bytes, not their Base64 form; 32 bytes encode to 44 characters.
            secureRandomByteArray
        } else {

            decode(embedded)
        }
    }

    internal fun encode(rawData: ByteArray): String {
        return Base64.encodeToString(rawData, Base64.DEFAULT)
    }

    /**
     * Uses the same flag as encode, so a saved value reads back as the original bytes.
     */
    internal fun decode(encodedData: String): ByteArray {
        return Base64.decode(encodedData, Base64.DEFAULT)
    }
}
