package com.jalrador.sdk2.inquiry.fallbackmode

import retrofit2.Response

/**
 * Holds the fallback-mode flag and submits payloads for an inquiry when in fallback mode.
 */
interface FallbackModeHandler {
    fun isFallbackMode(): Boolean

    fun setFallbackMode(value: Boolean)

    suspend fun submitRequest(inquiryId: String, request: Any): Response<*>
}
