/*
 * Retrofit call that posts the refresh token as the request body and returns the new auth token as
 * a string.
 */
package com.miroro.sparkdriver.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

const val REFRESH_TOKEN_ENDPOINT = "app/refreshtoken"

interface RefreshTokenService {
    @POST(REFRESH_TOKEN_ENDPOINT)
    fun getNewAuthToken(@Body refreshToken: String) : Call<String>
}
