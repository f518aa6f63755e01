/*
 * Retrofit endpoints kept apart from ApiService. The two status posts return a Call<String> that
 * the caller must execute or enqueue itself. Trip pick-ready status is offered under both an
 * unversioned path and a v1 path.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.swift.sortation.model.OrderLineEventStatus
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FailsafeApiService {

    @POST("dispatcher/taskstatus")
    fun postTaskStatus(@Body taskEventStatus: TaskEventStatus): Call<String>

    @POST("dispatcher/linestatus")
    fun postOrderLineStatus(@Body orderLineEventStatus: OrderLineEventStatus): Call<String>

    @GET("dispatcher/trip/pickReadyStatus")
    fun getTripPickReadyStatus(@Query(TRIP_ID) tripId: String): Single<TripPickupReadyStatusResponse>

    @GET("dispatcher/v1/trip/pickReadyStatus")
    fun getTripPickReadyStatusV1(@Query(TRIP_ID) tripId: String): Single<TripPickupReadyStatusResponse>
}
