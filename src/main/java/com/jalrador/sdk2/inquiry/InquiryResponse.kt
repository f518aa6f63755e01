package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an inquiry ended: completed with the server's status, cancelled by the user, or failed.
 */
sealed class InquiryResponse : Parcelable {
    @Parcelize
    data class Complete(val inquiryId: String, val status: String, val fields: Map<String, String?> = emptyMap()) :
        InquiryResponse()

    @Parcelize
    data class Cancel(val inquiryId: String?, val sessionToken: String?) : InquiryResponse()

    @Parcelize
    data class Error(val debugMessage: String, val errorCode: String? = null, val cause: String? = null) :
        InquiryResponse()
}
