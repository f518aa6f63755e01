/*
 * Retrofit declarations for the trip-execution, dispatcher, offer and location endpoints that a
 * driver uses while running chained trips. Each method only describes an HTTP request, built from
 * its URL template, path or query values and JSON body, and its RxJava return type decides how the
 * result comes back. Methods returning Single<Response<T>> give the caller the HTTP status and
 * error body, so a non-2xx reply still arrives as a value. Methods returning a bare Single<T> or a
 * Completable signal a non-2xx reply as an error instead. No shared state exists, and no call
 * order is enforced here, although the payloads tie calls together by trip, stop and driver
 * identifiers.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.ColdChainDetails
import com.miroro.sparkdriver.data.model.chaining.availableoffer.AcceptChainOfferRequest
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferResponse
import com.miroro.sparkdriver.data.model.chaining.frauddetection.FraudDetectionRequest
import com.miroro.sparkdriver.data.model.chaining.frauddetection.FraudDetectionResponse
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationRequest
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationResponse
import com.miroro.sparkdriver.data.model.chaining.locationTracking.PostLocationChainingRequest
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.CancelChainTripRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETARequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ChainParkingBaySubmitRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ParkingBayInfoResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.totes.ToteRequestPayload
import com.miroro.sparkdriver.data.model.chaining.tripDetail.totes.ToteResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.coldchain.ColdChainRequest
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateRequest
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.data.model.itemScan.ItemsScanRequestPayload
import com.miroro.sparkdriver.data.model.itemScan.ItemsScanResponse
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.orderLine.OrderLineRequest
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnItemPickupRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

/**
 * Query-parameter names shared by several endpoints below; renaming one changes the wire name for
 * every method that uses it.
 */
private const val CONST_ACTIVITY_TYPE = "activityType"
private const val CONST_STOP_ID = "stopId"
private const val CONST_TRIP_ID = "tripId"
private const val DRIVER_ID = "driverId"
private const val DRIVER_OFFER_ID = "driverOfferId"
private const val PICKUP_TIME = "pickUpTime"

/**
 * Relative paths resolve against the base URL of whichever Retrofit instance creates this
 * interface.
 */
interface TripExecutorApiService {

    /**
     * The {tripId} placeholder is replaced by the tripId argument, URL-encoded by Retrofit, so an
     * id containing "/" cannot split the path.
     */
    @GET("api/tripExecutor/trip/app/v2/{tripId}")
    fun getTripDetails(@Path("tripId") tripId: String): Single<Response<ChainTrip>>

    /**
     * The header lets an HTTP cache serve a stored copy for up to 5 seconds and accept one up to 5
     * seconds stale, so rapid repeat calls may return the same snapshot.
     */
    @GET("api/tripExecutor/trip/app/v1/lite/{tripId}")
    @Headers("Cache-Control: public, max-age=5, max-stale=5")
    fun getChainTripDetailLite(@Path("tripId") tripId: String): Single<Response<ChainTripDetailLite>>

    @GET("api/tripExecutor/trip/app/v1/trips/{driverUserId}")
    fun getAssignedChainTripsLiteByDriverId(@Path("driverUserId") driverUserId: String): Single<Response<List<ChainTripLite>>>

    /**
     * Every argument becomes a query parameter, so the request is
     * tripId=…&driverOfferId=…&driverId=…&pickUpTime=…, with the Long written as its decimal
     * digits.
     */
    @GET("api/aosTripExecutor/trip/v1/tripDetails/lite")
    fun getAosTripDetails(
        @Query(CONST_TRIP_ID) tripId: String,
        @Query(DRIVER_OFFER_ID) driverOfferId: String,
        @Query(DRIVER_ID) driverId: String,
        @Query(PICKUP_TIME) pickUpTime: Long
    ): Single<Response<ChainTripDetailLite>>

    @POST("api/aos/offers/driver/accept")
    fun acceptChainOffer(@Body request: AcceptChainOfferRequest): Single<Response<AcceptOfferResponse>>

    /**
     * The literal "driverId" here has the same value as DRIVER_ID, but changing that constant
     * would not change this endpoint.
     */
    @GET("api/aos/driver/v3/availableoffers")
    fun getAvailableChainOffers(@Query("driverId") driverUserId: String): Single<Response<ChainOfferResponse>>

    /**
     * Completable ignores any response body; it only completes on 2xx or errors otherwise.
     */
    @PUT("api/tripExecutor/trip/app/reject")
    fun postRejected(@Body rejectRequest: RejectRequest): Completable

    /**
     * Trip-start and geolocation checks send the same request type and parse the same response
     * type; only the path differs.
     */
    @POST("api/tripExecutor/trip/app/validateTripStart")
    fun validateTripStart(@Body request: FraudDetectionRequest): Single<Response<FraudDetectionResponse>>

    @POST("api/tripExecutor/trip/app/validateGeoLocation")
    fun validateGeoLocation(@Body request: FraudDetectionRequest): Single<Response<FraudDetectionResponse>>

    /**
     * There is no Response wrapper, so the caller cannot read a non-2xx status as a value; it
     * arrives as an error in onError.
     */
    @POST("api/tripExecutor/trip/app/stops/latestETA")
    fun latestETA(@Body request: LatestETARequest): Single<LatestETA>

    @POST("api/dispatcher/task/loadedLocation")
    @JvmSuppressWildcards
    fun fetchLoadedLocation(@Body payload: LoadedLocationRequest): Single<Response<List<LoadedLocationResponse>>>

    @POST("api/dispatcher/task/containers")
    fun getTaskWithTotes(@Body payload: ToteRequestPayload): Single<Response<ToteResponse>>

    /**
     * A PUT whose request body is the whole scanned-items container; the reply carries no data the
     * caller reads.
     */
    @PUT("api/dispatcher/task/items")
    fun updateScannedItems(@Body payload: ScannedItemsContainer): Completable

    /**
     * A bare Single, so an HTTP failure surfaces as an error rather than as a Response with an
     * error body.
     */
    @POST("api/tripExecutor/trip/app/v1/idv/status/update")
    fun updateIdVerificationStatus(@Body payload: IdvStatusUpdateRequest): Single<IdvStatusUpdateResponse>

    @POST("api/tripExecutor/trip/app/v1/items")
    @JvmSuppressWildcards
    fun getItemsForScan(@Body payload: ItemsScanRequestPayload): Single<Response<ItemsScanResponse>>

    @POST("api/dispatcher/task/v1/returnUpdate")
    fun doTaskReturnUpdate(@Body taskReturnUpdateRequest: TaskReturnUpdateRequest): Completable

    @PUT("api/tripExecutor/trip/app/stopUpdate")
    fun postStopUpdate(@Body stopUpdateRequest: StopUpdateRequest): Completable

    @PUT("api/tripExecutor/trip/app/activityUpdate")
    fun postActivityUpdate(@Body activityUpdateRequest: ActivityUpdateRequest): Completable

    @POST("api/tripExecutor/trip/app/drop")
    fun dropTrip(@Body cancelTripRequest: CancelChainTripRequest): Completable

    @POST("api/dispatcher/tasks/coldChain/timer")
    fun getColdChainCancellationTime(@Body coldChainRequest: ColdChainRequest): Single<Response<ColdChainDetails>>

    @POST("api/dispatcher/return/picked")
    @JvmSuppressWildcards
    fun postPickupItems(@Body returnItemPickupRequest: ReturnItemPickupRequest): Single<Response<String>>

    /**
     * Both ids travel as query parameters, giving parkingBay?tripId=…&stopId=….
     */
    @GET("api/tripExecutor/trip/app/parkingBay")
    fun getParkingBayInfo(@Query(CONST_TRIP_ID) tripId: String, @Query(CONST_STOP_ID) stopId: String): Single<Response<ParkingBayInfoResponse>>

    @PUT("api/tripExecutor/trip/app/parkingBay/update")
    fun submitParkingBayInfo(@Body parkingBayRequest: ChainParkingBaySubmitRequest): Completable

    @POST("api/dispatcher/updateContainer")
    fun updateContainer(@Body containerInfoRequest: ContainerRequest): Completable

    @POST("api/webhook/driver/location")
    fun postLocation(@Body postLocationChainingRequest: PostLocationChainingRequest): Completable

    /**
     * The list comes back bare, so an empty server list yields an empty List and an HTTP error
     * yields onError.
     */
    @POST("api/dispatcher/tasks/orderlines")
    fun getOrderLinesByTaskIds(@Body payload: OrderLineRequest): Single<List<OrderLineResponse>>

    /**
     * A GET cached for up to 15 seconds, so the same trip, stop and activity queried again within
     * that window may return a stored result.
     */
    @GET("api/tripExecutor/trip/app/getPinValidationStatus")
    @Headers("Cache-Control: public, max-age=15, max-stale=15")
    fun validateDriverPin(
        @Query(CONST_TRIP_ID) tripId: String,
        @Query(CONST_STOP_ID) stopId: String,
        @Query(CONST_ACTIVITY_TYPE) activityType: String
    ): Single<Response<PinResponse>>
}
