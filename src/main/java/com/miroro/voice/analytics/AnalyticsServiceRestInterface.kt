/*
 * Declares the batch upload for Retrofit: a suspending POST to "devices", relative to the client's
 * base URL, with a caller-set Content-Type header and a raw body.
 */
package com.miroro.voice.analytics

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AnalyticsServiceRestInterface {
    @POST(RELATIVE_PATH)
    suspend fun postBatch(
        @Header("Content-Type") contentType: String,
        @Body batch: RequestBody,
    ): Response<Map<*, *>>

    companion object {
        const val RELATIVE_PATH = "devices"
    }
}
