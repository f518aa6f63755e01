/*
 * Declares the Retrofit endpoints for conversation, crash reporting and configuration fetching as
 * suspend calls. Each returns a Response wrapper, so callers check the status and body themselves.
 * The interface also inherits the ChatService and SparkyAssistantService endpoints.
 */
package com.miroro.voice.service

import com.miroro.voice.model.CCMResponse
import com.miroro.voice.model.CrashReportRequest
import com.miroro.voice.model.SuccessResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface ConverseService : ChatService, SparkyAssistantService {

    @POST(RELATIVE_PATH)
    suspend fun callConverse(
        @Body request: ConverseRequest,
    ): Response<ConverseResponse>

    @POST(RELATIVE_PATH_CRASH)
    suspend fun sendCrashReport(
        @Body request: CrashReportRequest
    ): Response<SuccessResponse>

    @GET(RELATIVE_PATH_CCM)
    suspend fun getCCM(): Response<CCMResponse>

    companion object {

        // These paths have no leading slash, so Retrofit resolves them against its base URL.
        const val RELATIVE_PATH = "talk"

        const val RELATIVE_PATH_CRASH = "app/crash"

        const val RELATIVE_PATH_CCM = "ccm/libConverseAndroid"
    }
}
