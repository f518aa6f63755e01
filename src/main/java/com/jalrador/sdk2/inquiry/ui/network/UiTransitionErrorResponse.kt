package com.jalrador.sdk2.inquiry.ui.network

import com.jalrador.sdk2.inquiry.network.dto.UiComponentError

/** The body of a refused UI step: per error, a message and the errors of named components. */
data class UiTransitionErrorResponse(val errors: List<Error>? = null) {
    data class Error(
        val message: String? = null,
        val componentErrors: Map<String, UiComponentError>? = null,
    )

    companion object {
        /** Stands for a body that is missing or can't be read. */
        val EMPTY = UiTransitionErrorResponse()
    }
}
