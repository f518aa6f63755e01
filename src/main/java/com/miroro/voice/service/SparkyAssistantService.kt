/*
 * Declares the shopping assistant's single POST for Retrofit. The path is relative, so it resolves
 * against the base URL of whichever Retrofit instance creates the service.
 */
package com.miroro.voice.service

import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The shopping assistant endpoint.
 */
internal interface SparkyAssistantService {
    @POST(RELATIVE_PATH_SPARKY_ASSISTANT)
    suspend fun callSparkyAssistant(@Body request: SparkyAssistantRequest): Response<SparkyAssistantResponse>

    companion object {
        // With no leading slash, Retrofit appends this to the base URL's path instead of replacing
        // that path.
        const val RELATIVE_PATH_SPARKY_ASSISTANT = "assistant"
    }
}
