/*
 * Retrofit declarations for the login and reset-by-code calls that go to the orchestrator paths
 * under api/driver, without authentication.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.login.ResetPasswordResponse
import com.miroro.sparkdriver.data.model.reset_password_using_code.ResetPasswordUsingCodeRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * Unauthenticated Orchestrator API service methods
 */
interface UnauthenticatedOrchestratorApiService {

    /**
     * The same User body and Response<User> result as UnauthenticatedApiService.login, but sent to
     * api/driver/login.
     */
    @POST("api/driver/login")
    fun login(@Body user: User): Single<Response<User>>

    @POST("api/driver/resetPassword/resetCode")
    fun resetPasswordUsingCode(@Body changePasswordRequest: ResetPasswordUsingCodeRequest): Single<Response<ResetPasswordResponse>>

}
