/*
 * Declares the Retrofit endpoints that create, update, cancel and report errors on an inquiry
 * session, and that create, fetch and step back an inquiry. Each call is a suspend function that
 * returns a Retrofit Response. A non-2xx status therefore arrives as an unsuccessful Response
 * rather than an exception, and callers must check isSuccessful before they use the body.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface InquiryService {

    /**
     * Unlike the current-session calls below, this one takes no Authorization header and sends
     * only the device id.
     */
    @POST("/api/internal/verify/v1/inquiry-sessions")
    suspend fun createInquirySession(
        @Body request: CreateInquirySessionRequest,
        @Header("Persona-Device-Id") deviceId: String
    ): Response<CreateInquirySessionResponse>

    /**
     * The reply is returned as a raw ResponseBody, so this call yields no parsed result.
     */
    @PATCH("/api/internal/verify/v1/current-inquiry-session")
    suspend fun updateCurrentInquirySession(
        @Header("Authorization") sessionToken: String,
        @Body request: UpdateInquirySessionRequest
    ): Response<ResponseBody>

    @POST("/api/internal/verify/v1/current-inquiry-session/cancel")
    suspend fun cancelCurrentInquirySession(
        @Header("Authorization") sessionToken: String
    ): Response<ResponseBody>

    @POST("/api/internal/verify/v1/current-inquiry-session/error")
    suspend fun reportSessionError(
        @Header("Authorization") sessionToken: String,
        @Body request: ErrorRequest
    ): Response<ResponseBody>

    /**
     * This call sends no token or device id headers, only the request body.
     */
    @POST("/api/internal/verify/v1/inquiries")
    suspend fun createInquiry(
        @Body request: CreateInquiryRequest
    ): Response<CheckInquiryResponse>

    /**
     * Retrofit URL-encodes inquiryId when it fills the {inquiryId} path segment.
     */
    @GET("/api/internal/verify/v1/inquiries/{inquiryId}")
    suspend fun getInquiry(
        @Header("Authorization") sessionToken: String,
        @Header("Persona-Device-Id") deviceId: String,
        @Path("inquiryId") inquiryId: String
    ): Response<CheckInquiryResponse>

    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition-back")
    suspend fun transitionBack(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Body request: TransitionBackRequest
    ): Response<CheckInquiryResponse>
}
