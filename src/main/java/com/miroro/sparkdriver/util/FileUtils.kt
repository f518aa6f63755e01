/*
 * Creates, reads and writes local files, and resolves content URIs to filesystem paths.
 * saveBitmapToFile uses createImageFile to write a full-quality JPEG into the app's external
 * pictures directory. getUri wraps a file in a file-scheme Uri, and both of these return Rx
 * Singles whose work runs only on subscription. getFile goes through getPath, which picks a lookup
 * by URI scheme and provider authority and falls back to querying a single column through
 * getColumn. The Context is the only state, used for storage directories, the content resolver and
 * size formatting.
 */
package com.miroro.sparkdriver.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.format.Formatter
import com.miroro.sparkdriver.util.LogMessagesUtil.printLog
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUtils(private val context: Context) {
    @Throws(IOException::class)
    fun createImageFile(): File {
        // The random part that createTempFile adds keeps names distinct even when two calls share
        // the same second-resolution timestamp.
        val timeStamp = getTimeStamp()

        // getExternalFilesDir can return null when shared storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    fun getUri(file: File): Single<Uri> {
        // fromCallable defers the conversion until subscription, and the result is a file-scheme
        // Uri rather than a content Uri.
        return Single.fromCallable { Uri.fromFile(file) }
    }

    fun saveBitmapToFile(bitmap: Bitmap): Single<File> {
        return Single.fromCallable {
            // Running inside the callable means an IOException from creating or writing the file
            // reaches the subscriber as an error instead of being thrown to the caller.
            val file = createImageFile()
            // Save compressed bitmap to above local file and making sure to close stream
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            printLog(
                FILE_UTILS_TAG,
                "File size: ${Formatter.formatShortFileSize(
                    context,
                    file.length()
                )}"
            )
            // Return to caller
            file
        }
    }

    fun exists(path: String): Boolean {
        val file = File(path)
        return file.exists()
    }

    fun readFully(file: File): ByteArray {
        FileInputStream(file).use { fis ->
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)

            var len: Int
            // Copies in 1 KB chunks until read returns -1; for example, a 2,500-byte file takes
            // reads of 1024, 1024 and 452 bytes.
            while (fis.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
            return baos.toByteArray()
        }
    }

    fun writeFully(file: File, data: ByteArray) {
        // Opening without append mode truncates any existing content before the write.
        FileOutputStream(file).use {
            it.write(data)
        }
    }

    fun getFileName(contentUri: Uri): String? {
        // Reads the provider's display-name column and returns null when the provider returns no
        // row.
        return getColumn(context, contentUri, "_display_name", selection = null, selectionArgs = null)
    }

    fun getPdfFileName(contentUri: Uri): String {
        val fileName = getFileName(contentUri)
        // Falls back to a name built from the yyyyMMdd_HHmmss timestamp plus .pdf when the
        // provider has no display name.
        return fileName ?: "${getTimeStamp()}.pdf"
    }

    fun getFile(uri: Uri): File? {
        val path = getPath(uri)
        return when {
            path != null && path.isLocal() -> {
                File(path)
            }
            else -> null
        }
    }

    private fun getPath(uri: Uri): String? {
        printLog(
            FILE_UTILS_TAG,
            "File - Authority: ${uri.authority},\n" +
                "            Fragment: ${uri.fragment},\n" +
                "            Port: ${uri.port},\n" +
                "            Query: ${uri.query},\n" +
                "            Scheme: ${uri.scheme},\n" +
                "            Host: ${uri.host},\n" +
                "            Segments: ${uri.pathSegments}"
        )
        // A file-scheme URI already carries its path, so no query is needed.
        if (uri.scheme.equals("file")) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isMediaDocument(uri)) {
                val documentId = DocumentsContract.getDocumentId(uri)
                //  sample: "external:emulated/0/Downloads/color_art-1952984_640.jpg"
                val split = documentId.split(":").toTypedArray()
                // Only the image type maps to a collection; for any other type contentUri is null,
                // and getColumn then returns null without querying.
                val contentUri = when (split[0]) {
                    "image" -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> null
                }
                // For a document id such as "image:42", split[0] is "image" and this row id is
                // "42".
                val selectionArgs = arrayOf(split[1])
                return getColumn(
                    context = context,
                    uri = contentUri,
                    column = DATA_COLUMN,
                    selection = "_id=?",
                    selectionArgs = selectionArgs
                )
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Return the remote address
            return if (isGooglePhotosUri(uri)) {
                // For this authority the last path segment is returned as the path.
                uri.lastPathSegment
            } else getColumn(context = context, uri = uri, column = DATA_COLUMN)
        }
        return null
    }

    private fun getColumn(
        context: Context,
        uri: Uri?,
        column: String,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): String? {
        var cursor: Cursor? = null
        val projection = arrayOf(column)
        try {
            // A null uri skips the query, which leaves cursor null so the method returns null.
            cursor = uri?.let {
                context.contentResolver.query(
                    it, projection, selection, selectionArgs, null
                )
            }
            cursor?.let {
                // Only the first row is read, and an empty result set yields null.
                if (it.moveToFirst()) {
                    val index: Int = it.getColumnIndexOrThrow(column)
                    return it.getString(index)
                }
            }
        } finally {
            // Closing in finally releases the cursor even on the early return inside try.
            cursor?.close()
        }
        return null
    }

    private fun getTimeStamp(): String {
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        return formatter.format(Date())
    }

    private fun String.isLocal(): Boolean {
        return this.startsWith("http://").not() && this.startsWith("https://").not()
    }

    private fun isMediaDocument(uri: Uri): Boolean = "com.android.providers.media.documents" == uri.authority

    private fun isGooglePhotosUri(uri: Uri): Boolean =
        "com.google.android.apps.photos.content" == uri.authority
}
