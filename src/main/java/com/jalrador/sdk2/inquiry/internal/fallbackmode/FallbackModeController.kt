package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.jalrador.sdk2.inquiry.fallbackmode.FallbackModeHandler
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.jalrador.sdk2.inquiry.ui.network.TransitionInquiryRequest
import retrofit2.Response

/**
 * The SDK's fallback mode: while it is on, step submissions go to the API without the session
 * token.
 */
class FallbackModeController(private val networkClient: NetworkClient) : FallbackModeHandler {
    @Volatile
    private var fallbackMode = false

    override fun isFallbackMode(): Boolean = fallbackMode

    override fun setFallbackMode(value: Boolean) {
        fallbackMode = value
    }

    override suspend fun submitRequest(inquiryId: String, request: Any): Response<*> =
        networkClient.transition(inquiryId, null, request as TransitionInquiryRequest)
}
