package com.jalrador.sdk2.inquiry.ui.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The UI steps' API. Paths start with "/", so they resolve from the base URL's host root. */
interface NetworkClient {
    /** Submits a UI step. A null session token (fallback mode) sends no Authorization header. */
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    suspend fun transition(
        @Path("inquiryId") inquiryId: String,
        @Header("Authorization") sessionToken: String?,
        @Body request: TransitionInquiryRequest,
    ): Response<ResponseBody>
}
