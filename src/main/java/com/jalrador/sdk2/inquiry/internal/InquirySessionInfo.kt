package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle

/** An opened inquiry session: the inquiry and the token its calls are sent with. */
internal data class InquirySessionInfo(
    val sessionToken: String,
    val inquiryId: String,
    val styles: StepStyle? = null,
)
