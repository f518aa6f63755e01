package com.jalrador.sdk2.inquiry.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A file of a document step: picked on this device and not yet uploaded, or held by the server. */
sealed class DocumentItem : Parcelable {
    /** A picked file at [absoluteFilePath], uploading with [uploadProgress] percent sent. */
    @Parcelize
    data class LocalDocumentItem(val absoluteFilePath: String, val uploadMethod: UploadMethod, val uploadProgress: Int) : DocumentItem()

    /** A file the server holds for the document, by its id, with its name and the address it is shown from. */
    @Parcelize
    data class RemoteDocumentItem(val id: String, val filename: String?, val uploadMethod: UploadMethod, val url: String? = null) : DocumentItem()
}
