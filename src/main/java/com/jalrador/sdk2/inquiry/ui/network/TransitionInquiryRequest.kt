package com.jalrador.sdk2.inquiry.ui.network

/** Submits a UI step: the values of its components, and which component and step submitted. */
data class TransitionInquiryRequest(val data: Data, val meta: Meta) {
    data class Data(val attributes: Attributes)

    data class Attributes(val fields: Map<String, ComponentParam>)

    data class Meta(val componentName: String, val stepName: String)
}
