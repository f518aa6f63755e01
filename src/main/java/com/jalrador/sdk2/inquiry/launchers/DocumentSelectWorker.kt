/*
 * Turns a document picked as a Uri into a private copy in the app's external files directory. run
 * feeds each Uri? from UriResultFlow through UriSelectCollector, with flowOn moving that work onto
 * the IO dispatcher. A null Uri becomes Cancelled. Otherwise the collector reads the MIME type and
 * display name, copies the bytes to a new file and emits Selected with the copy's absolute path.
 */
package com.jalrador.sdk2.inquiry.launchers

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import com.squareup.workflow1.Worker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

internal class DocumentSelectWorker(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Array<String>>
): Worker<DocumentSelectWorker.DocumentSelectResult> {

    sealed class DocumentSelectResult {
        object Cancelled: DocumentSelectResult()
        class Selected(val path: String, val displayName: String?): DocumentSelectResult()
    }

    /**
     * flowOn affects only upstream work, which includes the resolver queries and byte copying
     * inside UriSelectCollector.emit.
     */
    override fun run(): Flow<DocumentSelectResult> =
        UriSelectFlow(UriResultFlow())
            .flowOn(Dispatchers.IO)

    inner class UriSelectFlow(private val flow: Flow<Uri?>): Flow<DocumentSelectResult> {
        override suspend fun collect(collector: FlowCollector<DocumentSelectResult>) {
            flow.collect(UriSelectCollector(collector))
        }
    }

    inner class UriSelectCollector(private val collector: FlowCollector<DocumentSelectResult>): FlowCollector<Uri?> {

        override suspend fun emit(value: Uri?) {
            val selectedFile = if (value != null) {
                val contentResolver = context.contentResolver
                val type = contentResolver.getType(value)
                val cursor: Cursor? = contentResolver.query(value, null, null, null, null)
                val name =
                    cursor?.use {
                        // A missing DISPLAY_NAME column gives index -1, which max turns into 0, so
                        // column 0 is read instead. When the query returns no cursor, name stays
                        // null.
                        it.moveToFirst()
                        it.getString(Math.max(it.getColumnIndex(OpenableColumns.DISPLAY_NAME), 0))
                    }
                // The MIME type is tried first, then the extension in the Uri's text.
                val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                    ?: MimeTypeMap.getFileExtensionFromUrl(value.toString())
                // A fresh random UUID per pick keeps repeated selections from overwriting earlier
                // copies.
                val file = File(context.getExternalFilesDir(""), "$FILE_PREFIX${UUID.randomUUID()}.$fileExtension")
                // A null stream from the resolver throws NullPointerException here, before any
                // result is emitted.
                val inputStream = contentResolver.openInputStream(value)!!
                // Both streams are closed by use, even if copyTo throws.
                inputStream.use { its ->
                    FileOutputStream(file).use { os ->
                        its.copyTo(os)
                    }
                }

                DocumentSelectResult.Selected(file.absolutePath, name)
            } else {
                DocumentSelectResult.Cancelled
            }
            // Exactly one result is emitted downstream for each Uri value received.
            collector.emit(selectedFile)
        }
    }

    companion object {
        private const val FILE_PREFIX = "document_upload_"
    }
}
