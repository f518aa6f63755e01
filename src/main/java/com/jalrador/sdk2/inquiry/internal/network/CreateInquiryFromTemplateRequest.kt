package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.internal.InquiryField

/** What a new inquiry is created from: its template (or template version) and the host's values. */
internal data class CreateInquiryFromTemplateRequest(
    val templateId: String?,
    val templateVersion: String?,
    val accountId: String?,
    val environment: Environment,
    val referenceId: String?,
    val environmentId: String?,
    val fields: Map<String, InquiryField>?,
    val themeSetId: String?,
)

/** The body of the create-inquiry call: {"data": {"attributes": {...}}}. */
internal data class CreateInquiryRequest(val data: Data) {
    data class Data(val attributes: CreateInquiryFromTemplateRequest)
}

/** The body of the create-session call. */
internal data class CreateInquirySessionRequest(val data: Data) {
    data class Data(val attributes: Attributes)
    data class Attributes(val inquiryId: String)
}

/** The answer to the create-session call: the session token of the inquiry. */
internal data class CreateInquirySessionResponse(val meta: Meta) {
    data class Meta(val sessionToken: String)
}

/** An error the SDK reports to the server for the current session: its kind and its details. */
internal data class ErrorRequest(val errorType: ErrorType, val payload: Any?) {
    enum class ErrorType { Camera, Network, Permissions, Nfc, Other }
}
