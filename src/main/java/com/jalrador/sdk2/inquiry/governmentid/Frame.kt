/*
 * Parcelable record of a captured file's path and MIME type.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import android.webkit.MimeTypeMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class Frame(
    val absoluteFilePath: String,
    val mimeType: String,
) : Parcelable {
    constructor(path: String) : this(
        absoluteFilePath = path,
        mimeType = MimeTypeMap.getFileExtensionFromUrl(path)?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: "image/*"
    )
}
