/*
 * Retrofit declaration of one POST call that sends a PickReadyStatusRequest as the body and emits
 * the pickup ready status as a single RxJava result.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.chaining.PickReadyStatusRequest
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface OrchestratorFailsafeApiService {

    @POST("api/dispatcher/trip/pickReadyStatus")
    fun getTripPickReadyStatus(@Body request: PickReadyStatusRequest):
            Single<PickupReadyStatusResponse>

}
