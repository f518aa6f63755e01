package com.jalrador.sdk2.inquiry.launchers

import android.net.Uri
import android.webkit.MimeTypeMap
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Error
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Error.FileNotFound
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Error.PermissionDenied
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Result
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Result.Empty
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Result.Partial
import com.jalrador.sdk2.inquiry.launchers.DocumentsSelectWorker.Result.Success
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Helper collector for the [DocumentsSelectWorker].
 */
class UrisCopyOnSelectedCallback(
    private val worker: DocumentsSelectWorker,
    private val collector: FlowCollector<Result>
) : FlowCollector<List<Uri>> {

    /**
     * Copies the provided [Uri]s to the App's local directory and emits the
     * File Paths corresponding to the local copies.
     *
     * If any of the files are not found or if the required permission is denied,
     * a [Result] will be emitted to represent what was found
     * and what was not found as well as the respective [Error].
     */
    override suspend fun emit(value: List<Uri>) {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val contentResolver = worker.context.contentResolver

        // An empty selection emits Empty, not Success with an empty list.
        if (value.isEmpty()) {
            collector.emit(Empty)
            return
        }

        val filePaths = ArrayList<String>()
        var error: Error? = null
        value.forEach { mediaUri ->
            val filePath = try {
                // An unknown MIME type gives a null extension, so the file name ends in ".null".
                val fileExtension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(mediaUri))

                // Timestamp, counter and UUID together keep names distinct, even for copies made
                // within the same millisecond.
                val file = File(
                    worker.context.getExternalFilesDir(""),
                    "${SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss.SSSZZZZZ", Locale.getDefault()).format(Date())}_${worker.counter}_document_upload_${UUID.randomUUID()}.$fileExtension"
                )
                // The counter advances after the name is built, so each copy in a run gets its own
                // counter value.
                worker.counter++
                val inputStream = contentResolver.openInputStream(mediaUri) ?: throw FileNotFoundException()
                inputStream.use { its ->
                    FileOutputStream(file).use { os ->
                        its.copyTo(os)
                    }
                }
                file.absolutePath
            } catch (ex: FileNotFoundException) {
                error = FileNotFound
                null
            } catch (ex: SecurityException) {
                error = PermissionDenied
                null
            }

            if (filePath != null) {
                filePaths.add(filePath)
            }
        }

        // Any failure yields Partial with the paths that did copy, which may be an empty list.
        if (error == null) {
            collector.emit(Success(filePaths))
        } else {
            collector.emit(Partial(filePaths, error!!))
        }
    }
}
