package com.miroro.voice.cache.sqlcipher

import android.content.Context

/**
 * Supplies and clears the passphrase for the encrypted database.
 */
interface SqlCipherApi {

    /**
     * This method is supposed to return the pass phrase
     * for the encrypted database.
     */
    suspend fun getSqlCipherPassPhrase(context: Context): ByteArray

    /**
     * This method is supposed to clear the pass phrase
     */
    suspend fun clearPassPhrase(context: Context)
}
