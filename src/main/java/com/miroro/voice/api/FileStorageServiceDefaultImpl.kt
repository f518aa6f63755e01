/*
 * Saves, reads and deletes files inside the app's private files directory, each found by an
 * optional subdirectory plus a file name. The store method decodes the incoming bytes as an image
 * and writes them re-encoded as JPEG, while storeNsfwModel writes the bytes unchanged. Both write
 * paths call ensureModulePresent first so the subdirectory exists. They report failures as
 * analytics error events instead of throwing, and load does the same for a missing file.
 */
package com.miroro.voice.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import java.io.ByteArrayOutputStream
import java.io.File
import okio.buffer
import okio.sink
import okio.source

internal class FileStorageServiceDefaultImpl(
    private val context: Context
) : FileStorageService {

    companion object {
        /**
         * JPEG quality on Bitmap.compress's 0–100 scale; lower values give smaller, lossier files.
         */
        const val COMPRESS_QUALITY = 35
    }

    override suspend fun store(
        byteArray: ByteArray?,
        fileName: String,
        filePath: String
    ) {
        try {
            ensureModulePresent(filePath)
            val bitmapOptions = BitmapFactory.Options()
            // A null array is passed with length 0. If the bytes do not decode, the result is null
            // and the compress call throws, which the catch below reports.
            val bitmap = BitmapFactory.decodeByteArray(
                byteArray,
                0,
                byteArray?.size ?: 0,
                bitmapOptions
            )
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, baos)
            // A blank filePath puts the file directly in filesDir; otherwise "media" and "a.jpg"
            // resolve to filesDir/media/a.jpg. Opening the sink creates the file or truncates an
            // existing one.
            File(
                context.filesDir,
                if (filePath.isNotBlank()) {
                    "$filePath/$fileName"
                } else {
                    fileName
                })
                .sink().buffer().use {
                    if (byteArray != null) {
                        it.write(baos.toByteArray())
                    }
                }
        } catch (e: Exception) {
            // Any exception, whether from decoding or I/O, is swallowed here, so callers get no
            // signal beyond this event.
            sendAnalyticsErrorEvent(
                eventType = AnalyticsEventType.STORE_LOCAL_IMAGE_ERROR,
                errorCode = ConverseErrorCode.ERR_STORAGE_SERVICE.code,
                errorMessage = ConverseErrorCode.ERR_STORAGE_SERVICE.message
            )
        }
    }

    override suspend fun load(fileName: String, filePath: String): ByteArray? {
        val file = File(
            context.filesDir, if (filePath.isNotBlank()) {
                "$filePath/$fileName"
            } else {
                fileName
            }
        )

        return if (file.exists()) {
            // The whole file is read into one array sized from its length cast to Int, and
            // readFully fills it exactly.
            val buffer = ByteArray(file.length().toInt())
            file.source().buffer().use { it.readFully(buffer) }
            return buffer
        } else {
            sendAnalyticsErrorEvent(
                eventType = AnalyticsEventType.READ_LOCAL_IMAGE_ERROR,
                errorCode = ConverseErrorCode.ERR_READ_LOCAL_STORAGE.code,
                errorMessage = ConverseErrorCode.ERR_READ_LOCAL_STORAGE.message
            )
            // Only a missing file produces null. Read errors on an existing file are not caught
            // and reach the caller.
            null
        }
    }

    override suspend fun delete(fileName: String, filePath: String) {
        val fileToBeDeleted = File(
            context.filesDir, if (filePath.isNotBlank()) {
                "$filePath/$fileName"
            } else {
                fileName
            }
        )

        // Deleting a file that is absent does nothing, and the boolean result of delete is
        // ignored.
        if (fileToBeDeleted.exists()) {
            fileToBeDeleted.delete()
        }
    }

    override suspend fun clearAllFiles(filePath: String) {
        val filesDir = context.filesDir

        // A blank filePath resolves to filesDir itself, so everything stored under it would be
        // removed.
        val mediaDir = File(filesDir, filePath)

        // deleteRecursively returns false rather than throwing when some entry cannot be deleted,
        // and that result is ignored.
        mediaDir.deleteRecursively()
    }

    @VisibleForTesting
    internal fun ensureModulePresent(filePath: String) {
        // mkdirs also creates missing parent directories. A blank filePath points at filesDir,
        // which already exists.
        val directory = File(context.filesDir, filePath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    private fun sendAnalyticsErrorEvent(
        eventType: AnalyticsEventType,
        errorCode: Int,
        errorMessage: String
    ) {
        // The code and message are wrapped in a ConverseError and converted into the analytics
        // payload before sending.
        val eventData = AnalyticsErrorEventData(
            AnalyticsErrorPayload().getFromConverseChatError(
                ConverseError(errorCode, errorMessage)
            )
        )
        AnalyticsUtils.sendAnalyticsEvent(
            eventType = eventType,
            data = eventData
        )
    }

    override suspend fun storeNsfwModel(byteArray: ByteArray?, fileName: String, filePath: String) {
        try {
            ensureModulePresent(filePath)
            File(
                context.filesDir,
                if (filePath.isNotBlank()) {
                    "$filePath/$fileName"
                } else {
                    fileName
                })
                .sink().buffer().use {
                    if (byteArray != null) {
                        it.write(byteArray)
                    }
                }
        } catch (e: Exception) {
            // This reuses the image-store event type but sends the model-specific error code.
            sendAnalyticsErrorEvent(
                eventType = AnalyticsEventType.STORE_LOCAL_IMAGE_ERROR,
                errorCode = ConverseErrorCode.ERR_SAVE_NSFW_MODEL.code,
                errorMessage = ConverseErrorCode.ERR_SAVE_NSFW_MODEL.message
            )
        }
    }
}
