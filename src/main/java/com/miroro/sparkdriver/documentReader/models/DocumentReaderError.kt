package com.miroro.sparkdriver.documentReader.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why a document could not be read: a message for the log and the failure behind it, if any.
 */
sealed class DocumentReaderError(val msg: String, val exception: Throwable?) : Parcelable {

    @Parcelize
    data class GeneralError(val error: Exception) : DocumentReaderError(
        "Document reader error: ${error.message}", error
    )
}
