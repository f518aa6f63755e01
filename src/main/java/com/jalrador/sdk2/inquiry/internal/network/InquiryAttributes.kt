/*
 * Holds one inquiry's template, version, inquiry, environment and account ids, reference id,
 * optional note, fields keyed by name, and theme set id.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.internal.InquiryEnvironment
import com.jalrador.sdk2.inquiry.internal.InquiryField

internal data class InquiryAttributes(
    val templateId: String?,
    val templateVersion: String?,
    val inquiryId: String?,
    val environment: InquiryEnvironment,
    val environmentId: String?,
    val accountId: String?,
    val referenceId: String?,
    val note: String? = null,
    val fields: Map<String, InquiryField>?,
    val themeSetId: String?
)
