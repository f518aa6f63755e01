package com.miroro.voice.api

import java.io.IOException

/**
 * Stores byte arrays addressed by file name and directory path. The same pair identifies a file
 * for store, delete and load.
 */
interface FileStorageService {

    /**
     * File Storage service which stores  Byte array.
     *
     * @param byteArray Byte array to be stored.
     * @param fileName  Unique id corresponding to byte Array.
     * @param filePath  Location where the file is to be stored.
     */
    suspend fun store(
        byteArray: ByteArray?,
        fileName: String,
        filePath: String
    )

    /**
     * Stores the byte array of an NSFW model.
     */
    suspend fun storeNsfwModel(
        byteArray: ByteArray?,
        fileName: String,
        filePath: String
    )

    /**
     * delete a file
     *
     * @param fileName  Unique id corresponding to byte Array.
     * @param filePath  Location where the file is stored.
     */
    suspend fun delete(
        fileName: String,
        filePath: String
    )

    /**
     * delete all stored file in a directory
     *
     * @param filePath Location where the file is stored.
     */
    suspend fun clearAllFiles(
        filePath: String
    )

    /**
     * Loads a stored file. The default implementation returns null.
     *
     * @param fileName Name of the file which is to be fetched from cache.
     * @param filePath Location where the file has been cached.
     */
    @Throws(IOException::class)
    suspend fun load(
        fileName: String,
        filePath: String
    ): ByteArray? {
        // Implementations that do not override load always return null, so callers must treat null
        // as "not stored".
        return null
    }
}
