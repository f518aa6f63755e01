package com.jalrador.sdk2.inquiry.network.dto

import com.jalrador.sdk2.inquiry.internal.InquiryField

/**
 * The server's answer about an inquiry: its id, status and fields, and the step it is at
 * ([Attributes.nextStep]). [Meta.sessionToken] is set when the answer opens a session.
 */
internal data class CheckInquiryResponse(val data: Data, val meta: Meta? = null) {
    data class Data(val id: String, val attributes: Attributes)

    data class Attributes(
        val status: String,
        val fields: Map<String, InquiryField> = emptyMap(),
        val nextStep: NextStep? = null,
    )

    data class Meta(val sessionToken: String? = null)
}
