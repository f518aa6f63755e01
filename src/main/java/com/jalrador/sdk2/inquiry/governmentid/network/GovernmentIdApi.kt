package com.jalrador.sdk2.inquiry.governmentid.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The government ID step's API. Paths start with "/", so they resolve from the base URL's host root. */
interface GovernmentIdApi {
    /**
     * Submits the captured sides of an ID with its class as the step's transition. A null session
     * token (fallback mode) sends no Authorization header.
     */
    @Multipart
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
    suspend fun submitGovernmentId(
        @Path("inquiryId") inquiryId: String,
        @Header("Authorization") sessionToken: String?,
        @Part parts: List<MultipartBody.Part>,
    ): Response<ResponseBody>
}
