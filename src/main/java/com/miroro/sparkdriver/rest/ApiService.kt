/*
 * Declares the Retrofit REST contract for the driver app. Each method maps to an HTTP verb and a
 * path resolved against the client's base URL. @Body objects are serialized by the configured
 * converter, and @Query values are appended to the URL. Single methods emit the decoded response
 * body, while Completable methods only signal completion or error. Shared query keys come from the
 * constants declared above the interface.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.RescheduleTaskRequest
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.availability.DayOfWeekScheduleUpdateRequest
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.data.model.feedback.FeedbackCausesResponse
import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.data.model.notification.DeviceRegistrationId
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.data.model.reason.ReasonGroup
import com.miroro.sparkdriver.data.model.reason.ReasonsResponse
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueCategory
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.data.model.tote.ContainerInfo
import com.miroro.sparkdriver.data.model.trip.CancelTripRequest
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeRequest
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.ParkingBaySubmitRequest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripComplete
import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.swift.sortation.model.CreateOrderLineRequest
import com.miroro.swift.sortation.model.OrderLineEventStatus
import com.miroro.swift.sortation.model.RemoveContainerRequest
import com.miroro.swift.sortation.model.SortationHomeTripResponseDTO
import com.miroro.swift.sortation.model.SortationTripDTO
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * These are query parameter names shared by several endpoints; changing one changes the key sent
 * by every method that uses it.
 */
const val DRIVER_USER_ID = "driverUserId"

const val TRIP_ID = "tripId"

const val TASK_ID = "taskId"

const val V1_DRIVER_LOCATION_ENDPOINT = "dispatcher/v1/driver/location"

interface ApiService {
    /**
     * Sends the whole list of task statuses in one PUT and returns the response body as a String.
     */
    @PUT("dispatcher/v1/tasks")
    fun postAllTasksStatus(@Body tasksList: List<TaskEventStatus>): Single<String>

    /**
     * Retrofit keeps the fixed query in the path and appends this parameter, so areaName "North"
     * requests app/deliveryarea?program=SWIFT&areaName=North.
     */
    @GET("app/deliveryarea?program=SWIFT")
    fun getDeliveryArea(@Query("areaName") areaName: String): Single<DeliveryArea>

    @GET("dispatcher/v2/driver/schedule/weekly")
    fun getUserAvailabilitySnapshot(@Query(DRIVER_USER_ID) driverUserId: String): Single<WeeklySchedule>

    @POST("dispatcher/v2/driver/schedule/save")
    fun saveWeeklySchedule(@Body request: DayOfWeekScheduleUpdateRequest): Single<WeeklySchedule>

    @POST("orchestration/validatestatusupdate")
    fun getEta(@Body estimatedArrivalTimeRequest: EstimatedArrivalTimeRequest): Single<EstimatedArrivalTimeResponse>

    /**
     * tripId travels as a query parameter while the parking bay details go in the body.
     */
    @POST("trip/update")
    fun updateParkingNumber(@Query(TRIP_ID) tripId: String, @Body request:ParkingBaySubmitRequest): Completable

    @POST("orchestration/driver/feedback")
    fun postFeedback(@Body feedback: PostFeedback): Completable

    @GET("orchestration/driver/feedback-causes/en-US")
    fun getFeedbackCauses(): Single<FeedbackCausesResponse>

    @Multipart
    @PUT("v1/storage/files")
    fun uploadImageReportIssue(
        @Part uploadImageRequest: MultipartBody.Part,
        @Part entityType: MultipartBody.Part
    ): Single<UploadImageResponse>

    /**
     * Kotlin defaults apply only to Kotlin callers; a call with no argument appends
     * program=ASSOCIATE after the fixed entityType and action.
     */
    @GET("app/reasoncode?entityType=Order&action=driver_reschedule")
    fun getReasonCodesForReschedule(@Query("program") program: String = "ASSOCIATE"): Single<ReasonsResponse>

    @GET("app/reasoncode?entityType=Order&action=VERIFICATION_FAILED")
    fun getReasonCodesForFailedValidation(@Query("program") program: String = "ASSOCIATE"): Single<ReasonsResponse>

    /**
     * The program is fixed in the path, so unlike the reschedule and validation calls it cannot be
     * overridden.
     */
    @GET("app/reasoncode?entityType=Order&action=delivery_on_hold&program=ASSOCIATE")
    fun getReasonCodesForPostpone(): Single<ReasonsResponse>

    /**
     * There is no default here: the caller supplies the program value through driverType.
     */
    @GET("app/reasoncode?entityType=Order&action=REJECT")
    fun getReasonCodesForFullReject(@Query("program") driverType: String): Single<ReasonsResponse>

    @GET("app/reasoncode?entityType=Order&action=PARTIAL_REJECT")
    fun getReasonCodesForPartialReject(@Query("program") driverType: String): Single<ReasonsResponse>

    /**
     * The defaults are still sent, so passing only the body requests
     * app/v2/reasoncode?orderDropSupported=true&version=2.0.
     */
    @POST("app/v2/reasoncode")
    fun fetchRejectReasonCodes(
        @Body reasonPostRequest: List<ReasonGroup>,
        @Query("orderDropSupported") orderDropSupported: Boolean = true,
        @Query("version") version: Double = 2.0
    ): Single<List<ReasonGroup>>

    @GET("orchestration/feedback/types")
    fun getReportIssueTypes(): Single<ReportIssueCategory>

    @POST("dispatcher/delivery/release")
    fun postRescheduleTasks(@Body rescheduleTasksRequest: RescheduleTaskRequest): Single<List<Trip>>

    @POST("dispatcher/taskstatus")
    fun postTaskStatus(@Body taskEventStatus: TaskEventStatus): Completable

    @GET("delivery/manifest")
    fun getDeliveryManifest(@Query(TRIP_ID) tripId: String): Single<List<Task>>

    /**
     * x-userId is set per call from the argument, whereas postTaskPODDetails sends a fixed
     * x-domain header.
     */
    @POST("delivery/deliverystatus")
    fun postDeliveryStatus(
        @Header("x-userId") userId: String,
        @Body deliveryStatus: DeliveryStatus
    ): Completable

    @Headers("x-domain: USLM")
    @POST("delivery/v1/task/pod")
    fun postTaskPODDetails(@Body deliveryStatus: DeliveryStatus): Completable

    @PUT("device")
    fun setRegistrationId(@Body registrationId: DeviceRegistrationId): Completable

    @POST("dispatcher/driver-cancel")
    fun postCancelTrip(@Body cancelTripRequest: CancelTripRequest): Completable

    /**
     * This is the same endpoint as getSortationTrip. Here the body is decoded as Trip and there as
     * SortationTripDTO, so each model picks up only the fields it declares.
     */
    @GET("dispatcher/trip")
    fun getTrip(@Query(TRIP_ID) tripId: String): Single<Trip>

    @GET("dispatcher/trip")
    fun getSortationTrip(@Query(TRIP_ID) tripId: String): Single<SortationTripDTO>

    @POST("dispatcher/linestatus")
    fun postOrderLineStatus(@Body orderLineEventStatus: OrderLineEventStatus): Completable

    @POST("sortation/container/create")
    fun createOrderLine(@Body createOrderLineRequest: CreateOrderLineRequest): Completable

    /**
     * Unlike the other sortation calls, this returns the raw response body as a String.
     */
    @POST("sortation/container/drop")
    fun removeContainer(@Body removeContainersList: RemoveContainerRequest): Single<String>

    /**
     * Because refresh has a default, refresh=false is sent unless the caller asks for true. The
     * task-id variant below queries the same path by taskId instead.
     */
    @GET("dispatcher/containers")
    fun getContainerInfoByTripId(
        @Query(TRIP_ID) tripId: String,
        @Query("refresh") refresh: Boolean = false
    ): Single<ContainerInfo>

    @GET("dispatcher/containers")
    fun getContainerInfoByTaskId(
        @Query(TASK_ID) taskId: String,
    ): Single<ContainerInfo>

    @GET("dispatcher/orderline")
    fun getOrderLineByTaskId(
        @Query(TASK_ID) taskId: String
    ): Single<List<OrderLineResponse>>

    @POST("trip/complete")
    fun tripComplete(@Body tripComplete: TripComplete): Completable

    @PUT("trip/updatestatus")
    fun postTripStatus(@Body tripEventStatus: TripEventStatus): Completable

    ///////Sortation Trips////////////////////
    @GET("dispatcher/v2/trips")
    fun getSortationTrips(@Query(DRIVER_USER_ID) driverUserId: String): Single<SortationHomeTripResponseDTO>

}
