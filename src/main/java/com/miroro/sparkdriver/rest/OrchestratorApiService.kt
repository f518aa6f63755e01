/*
 * Declares the Retrofit contract the driver app uses to reach its backend. Each method pairs one
 * HTTP verb and relative path with a call, and Retrofit builds the implementation at runtime from
 * the annotations. Arguments fill the URL through @Path (placeholder by name) and @Query (appended
 * parameters). @Body objects are serialized by whatever converter the Retrofit instance was built
 * with. The return type decides error handling: Completable reports only success or failure, a
 * bare Single<T> emits the decoded body and fails on a non-2xx status, and Single<Response<T>>
 * always emits the raw Response, so callers must check isSuccessful themselves.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.AppRatingSubmitRequest
import com.miroro.sparkdriver.data.model.ColdChainDetails
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsRequest
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsResponse
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.NotificationPayload
import com.miroro.sparkdriver.data.model.OnBoardingRequest
import com.miroro.sparkdriver.data.model.PostLocationRequest
import com.miroro.sparkdriver.data.model.TripLiteResponse
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursRequest
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterSlotsTimeRange
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.availability.realtime.SparkNowKeepOnRequest
import com.miroro.sparkdriver.data.model.change_password.ChangePasswordRequest
import com.miroro.sparkdriver.data.model.change_password.ChangePasswordResponse
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.documents.DriverDocumentStatus
import com.miroro.sparkdriver.data.model.driverSupportChat.ChatOption
import com.miroro.sparkdriver.data.model.dynamicBatching.DynamicBatchPreferenceRequest
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningResponse
import com.miroro.sparkdriver.data.model.earnings.ReferralDetailsResponse
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTime
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTimeRequest
import com.miroro.sparkdriver.data.model.feedback.Survey
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocLinkUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadPayload
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsRequest
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationRequest
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptRequest
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptResponse
import com.miroro.sparkdriver.data.model.inapp.NotificationsCount
import com.miroro.sparkdriver.data.model.inapp.NotificationsResponse
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.data.model.login.LogoutRequest
import com.miroro.sparkdriver.data.model.login.LogoutResponse
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import com.miroro.sparkdriver.data.model.manageAccount.SendDeleteCodeRequest
import com.miroro.sparkdriver.data.model.myzone.DeliveryStore
import com.miroro.sparkdriver.data.model.offer.AcceptOfferRequest
import com.miroro.sparkdriver.data.model.offer.AcceptOfferResponse
import com.miroro.sparkdriver.data.model.offer.AvailableOffersCount
import com.miroro.sparkdriver.data.model.offer.CompletedTripResponse
import com.miroro.sparkdriver.data.model.offer.OfferResponse
import com.miroro.sparkdriver.data.model.offer.RejectOfferRequest
import com.miroro.sparkdriver.data.model.offer.RejectOfferResponse
import com.miroro.sparkdriver.data.model.pauseOffer.PauseOfferEligiblityResponse
import com.miroro.sparkdriver.data.model.performance.DriverPerformance
import com.miroro.sparkdriver.data.model.performance.PerformanceRequest
import com.miroro.sparkdriver.data.model.referral.ReferralResponse
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueRequest
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueResponse
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.data.model.training.AgreementSubmitRequest
import com.miroro.sparkdriver.data.model.training.CertificateSubmitRequest
import com.miroro.sparkdriver.data.model.training.CertificationListResponse
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.data.model.training.TrainingSubmitRequest
import com.miroro.sparkdriver.data.model.training.TrainingSubmitResponse
import com.miroro.sparkdriver.data.model.trip.ReshuffleRequest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.vehicleInfo.GetAllVehicleResponse
import com.miroro.sparkdriver.data.model.vehicleInfo.VehicleAddRequest
import com.miroro.sparkdriver.data.model.vehicleInfo.VehicleCategoryResponse
import com.miroro.sparkdriver.data.model.zonechange.EligibleZonesResponse
import com.miroro.sparkdriver.data.model.zonechange.MigrateZoneRequest
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getEarningsData and getDailyEarningsData default their {version} path segment to the literal
 * "v4", which is the same text as version_v4. Passing version_v5 instead turns the weekly path
 * into api/dms/driver/payment/earnings/summary/v5/weekly/transactions.
 */
const val version_v4 = "v4"
const val version_v5 = "v5"

private const val CONST_DRIVER_UNDERSCORE_UUID = "driver_uuid"
private const val CONST_DRIVER_UUID = "driverUUID"
private const val CONST_REQUEST_ID = "request_id"

/**
 * BOOSTER_SLOTS_ENDPOINT matches the path prefix of getDriverBoosterOfferSlots and
 * getDriverBoosterOfferSlotsTimeRange, and BOOSTER_SCHEDULE_ENDPOINT the prefix of
 * getDriverBoosterOfferStatus. The annotations repeat the literals rather than referencing these
 * constants, so editing one does not change the other.
 */
const val BOOSTER_SLOTS_ENDPOINT = "api/dispatcher/boosteroffer/slots"
const val BOOSTER_SCHEDULE_ENDPOINT = "api/driver/boosteroffer/schedule"

/**
 * The methods hold no state. Each subscription to a returned Single or Completable builds and
 * sends a fresh request, so resubscribing repeats the network call.
 */
interface OrchestratorApiService {

    /**
     * Returns the raw Response, so a rejected logout arrives as a non-successful response rather
     * than as an error in the stream.
     */
    @POST("api/driver/logout")
    fun logout(@Body logoutRequest: LogoutRequest): Single<Response<LogoutResponse>>

    @POST("api/vms/v1/spark/vehicles")
    fun addNewVehicle(@Body payload: VehicleAddRequest): Completable

    /**
     * Sends a DELETE with no body, where the id goes into the path and the driver into the query.
     * For example, id "7" and driverUUID "d1" produce api/vms/v1/spark/vehicles/7?driverUUID=d1.
     */
    @DELETE("api/vms/v1/spark/vehicles/{id}")
    fun deleteVehicle(@Path("id") id: String, @Query("driverUUID") driverUUID: String): Completable

    /**
     * The map is written as the request body by the configured converter, so the keys the server
     * expects must be supplied by the caller.
     */
    @PUT("api/vms/v1/spark/vehicles/{id}/primary")
    fun setPrimaryVehicle(@Path("id") id: String, @Body params: Map<String, String>): Completable

    @GET("api/vms/v1/spark/vehicles-categories")
    fun getVehicleCategories(@Query("driverUUID") driverUUID: String): Single<Response<VehicleCategoryResponse>>

    /**
     * lite defaults to false for Kotlin callers and is always sent, as lite=false or lite=true.
     */
    @GET("api/vms/v1/spark/vehicles/get")
    fun getVehicles(@Query("driverUUID") driverUUID: String, @Query("lite") lite: Boolean = false): Single<Response<GetAllVehicleResponse>>

    @GET("api/dispatcher/getMigrationZones")
    fun fetchZoneList(@Query("currentAreaName") currentAreaName: String? = null, @Query("zipCode") zipCode: String? = null): Single<Response<EligibleZonesResponse>>

    @POST("api/dispatcher/driver/migrateZone/{driverUserId}")
    fun migrateZone(@Path("driverUserId") driverUserId: String, @Body migrateZoneRequest: MigrateZoneRequest): Completable

    @GET("api/aos/driver/v2/availableoffers")
    fun getAvailableOffers(@Query("driverId") driverUserId: String): Single<Response<OfferResponse>>

    @GET("api/aos/offers/driver/offercount")
    fun getAvailableOffersCount(@Query("driverId") driverUserId: String): Single<Response<AvailableOffersCount>>

    /**
     * Paging is done by offset and limit rather than page number. For example, offset 20 with
     * maxItemsPerPage 10 sends offset=20&limit=10.
     */
    @GET("api/dispatcher/trip/v1/completed/list/lite")
    fun getCompletedTrips(@Query("driverUserId") driverUserId: String, @Query("offset") offset: Int, @Query("limit") maxItemsPerPage: Int): Single<Response<CompletedTripResponse>>

    /**
     * The header lets a response cache serve a copy up to 3600 seconds (one hour) old, and also a
     * stale copy up to one hour past that. A null driverUserId drops the query parameter. A
     * non-2xx status fails the Single instead of emitting.
     */
    @Headers(value = ["Cache-Control: public, max-age=3600, max-stale=3600"])
    @GET("api/driver/get")
    fun getDriver(@Query("driverUserId") driverUserId: String?): Single<Driver>

    @GET("api/dispatcher/trip/v2/trips/lite")
    fun getTripLite(@Query("driverUserId") driverUserId: String): Single<Response<TripLiteResponse>>

    /**
     * A null tripExternalId omits the parameter, so the server receives the request without any
     * trip id.
     */
    @GET("api/dispatcher/trip/v2/tripdetails")
    fun getTripDetails(@Query("tripExternalId") tripExternalId: String?): Single<Response<Trip>>

    /**
     * This call goes to a different path prefix (aosDispatcher) than the other trip-detail calls
     * and needs the offer and driver ids as well. It returns a bare Single, so HTTP failures
     * surface as errors.
     */
    @GET("api/aosDispatcher/trip/v1/tripdetails/lite")
    fun fetchAvailableOfferTripDetailsLite(@Query("tripExternalId") tripExternalId: String, @Query("driverOfferId") driverOfferId: String, @Query("driverId") driverId: String): Single<Trip>

    /**
     * This has the same signature as fetchTripDetailsV1Lite; only the v2 versus v1 path segment
     * differs.
     */
    @GET("api/dispatcher/trip/v2/tripdetails/lite")
    fun fetchTripDetailsLite(@Query("tripExternalId") tripExternalId: String): Single<Response<Trip>>

    @GET("api/dispatcher/trip/v1/tripdetails/lite")
    fun fetchTripDetailsV1Lite(@Query("tripExternalId") tripExternalId: String): Single<Response<Trip>>

    @GET("api/dispatcher/queueDetailsForChat")
    fun getQueueDetails(@Query ("languageCode") languageCode: String): Single<Response<ChatOption>>

    /**
     * Uses page-number paging (pageNo and pageSize), unlike getCompletedTrips, which uses offsets.
     */
    @GET("api/snp/notification/history")
    fun fetchNotificationHistory(@Query("userId") userId: String, @Query("notificationType") notificationType: String,
        @Query("pageNo") pageNumber: Int, @Query("pageSize") pageSize: Int): Single<Response<NotificationsResponse>>

    /**
     * Annotation order does not matter to Retrofit. The header accepts cached counts up to 300
     * seconds (five minutes) old, so a freshly read notification may not lower the count until the
     * cached copy expires.
     */
    @GET("api/snp/notification/unreadcount")
    @Headers(value = ["Cache-Control: public, max-age=300, max-stale=300"])
    fun fetchUnReadNotificationsCount(@Query("notificationType") notificationType: String, @Query("userId") userId: String): Single<Response<NotificationsCount>>

    @GET("api/snp/notification/{notificationId}")
    fun fetchNotification(@Path("notificationId") notificationId: String, @Query("userId") userId: String): Single<Response<Message>>

    /**
     * The notification id travels in the path, while the receipt details travel separately in the
     * body.
     */
    @POST("api/snp/notification/receipt/{notificationId}")
    fun postNotificationReceiptStatus(@Path("notificationId") notificationId: String, @Body notificationReceiptRequest: NotificationReceiptRequest): Single<Response<NotificationReceiptResponse>>

    @POST("api/driver/delete/{driverUserId}")
    fun deleteDriverAccount(@Path("driverUserId") driverUserId: String, @Body payload: DeleteDriverAccountRequest): Completable

    /**
     * The fixed action query is written into the relative URL itself, so this method takes no
     * arguments and always asks for the same reason list.
     */
    @GET("api/dms/reason?action=DRIVER_DELETE")
    fun fetchDeleteAccountReasonCode(): Single<Response<List<DeleteAccountReasonCode>>>

    /**
     * sendDeleteCode, fetchDriverEligibilityForAccDeletion and deleteDriverAccount cover account
     * deletion. Nothing in this interface enforces an order between them.
     */
    @POST("api/driver/{driverUserId}/sendDeleteCode")
    fun sendDeleteCode(@Path("driverUserId") driverUserId: String, @Body payload: SendDeleteCodeRequest): Completable

    @GET("api/driver/{driverUserId}/canBeDeleted")
    fun fetchDriverEligibilityForAccDeletion(@Path("driverUserId") driverUserId: String): Single<Response<DeleteAccountStatus>>

    /**
     * The header allows a response cache to reuse results up to 14400 seconds (four hours) old.
     */
    @Headers(value = ["Cache-Control: public, max-age=14400, max-stale=14400"])
    @POST("api/dispatcher/busyHours")
    fun getBusyHoursOrderVolume(@Body params: BusyHoursRequest): Single<Response<BusyHoursResponse>>

    /**
     * singleDay defaults to false. This returns a bare Single that fails on a non-2xx status, and
     * it shares the four-hour cache allowance of getBusyHoursOrderVolume.
     */
    @Headers(value = ["Cache-Control: public, max-age=14400, max-stale=14400"])
    @GET("api/lma/busyHours")
    fun getDriverBusyHours(@Query("singleDay") singleDay: Boolean = false): Single<DriverBusyHoursResponse>

    /**
     * version comes first but has a default value, so Kotlin callers use named arguments for the
     * remaining parameters.
     */
    @GET("api/dms/driver/payment/earnings/summary/{version}/weekly/transactions")
    fun getEarningsData(@Path("version") version: String = "v4", @Query("driverUserId") driverUserId: String, @Query("pageno") pageno: Int, @Query("pagesize") pagesize: Int): Single<Response<EarningResponse>>

    @GET("api/dms/driver/payment/earnings/summary/{version}/daily/trips")
    fun getDailyEarningsData(@Path("version") version: String = "v4", @Query("driverUserId") driverUserId: String, @Query("earningDate") earningDate: String): Single<Response<DailyEarning>>

    /**
     * Pages through referral incentives with pageNo and pageSize, following the same pattern as
     * the two incentive list calls below.
     */
    @GET("api/sip/incentive/referrals/driver/{driverUserId}")
    fun getReferralsIncentiveList(
        @Path("driverUserId") driverUserId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Single<Response<ReferralResponse>>

    @GET("api/driver/{driverUserId}/referral-details")
    fun getReferralDetails(@Path("driverUserId") driverUserId: String): Single<Response<ReferralDetailsResponse>>

    /**
     * Completable, so the caller learns only whether the submission succeeded; no response body is
     * read.
     */
    @POST("api/driver/{driverUserId}/referral-code")
    fun submitReferralCode(@Path("driverUserId") driverUserId: String, @Body request: ReferralCodeRequest): Completable

    @POST("api/dpp/performance/summary")
    fun getDriverPerformance(@Body performanceRequest: PerformanceRequest): Single<Response<DriverPerformance>>

    /**
     * Both driverUUID and marketName are required, non-null query parameters.
     */
    @GET("api/lma/capacity/heatmap")
    fun getStoresWithOffersForZoneFromLMA(
        @Query("driverUUID") driverUUID: String,
        @Query("marketName") marketName: String
    ): Single<Response<DeliveryStore>>

    @POST("api/dpp/drivers/engagement")
    fun getEngagedHours(@Body engagedTimeRequest: EngagedTimeRequest): Single<Response<EngagedTime>>

    /**
     * The enum is written into the query by Retrofit's string conversion. By default that uses
     * toString(), which gives the constant's name unless the enum overrides it. This returns a
     * bare Single, so HTTP failures become errors.
     */
    @POST("api/dms/v1/drivers/id-verification/status")
    fun getIdVerificationStatus(
        @Query("type") idVerificationType: IdVerificationType,
        @Body payload: IdVerificationDmsRequest
    ): Single<IdVerificationDmsResponse>

    @POST("api/feedback/{driverUserId}/rating/popup")
    fun postAppFeedbackUserInteraction(
        @Path("driverUserId") driverUserId: String,
        @Body ratingSubmitRequest: AppRatingSubmitRequest
    ): Completable

    /**
     * Active and history lists share IncentiveListResponse and identical paging, and differ only
     * in the path segment.
     */
    @GET("api/sip/incentive/active/driver/{driverUserId}")
    fun getIncentiveActivePromotionList(
        @Path("driverUserId") driverUserId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Single<Response<IncentiveListResponse>>

    @GET("api/sip/incentive/history/driver/{driverUserId}")
    fun getIncentivePromotionHistoryList(
        @Path("driverUserId") driverUserId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Single<Response<IncentiveListResponse>>

    /**
     * The first argument, although named notificationId, fills the {incentiveId} placeholder,
     * because Retrofit binds by the name given in the annotation.
     */
    @GET("api/sip/incentive/progress/{incentiveId}/driver/{driverUserId}")
    fun getOngoingIncentiveDetails(
        @Path("incentiveId") notificationId: String,
        @Path("driverUserId") driverUserId: String
    ): Single<Response<IncentiveDetailsResponse>>

    /**
     * incentiveId is optional, and a null value leaves it out of the query string.
     */
    @GET("api/sip/incentive/execution/{executionId}/driver/{driverUserId}")
    fun getEarnedAndExpiredIncentiveDetails(
        @Path("executionId") executionId: String,
        @Path("driverUserId") driverUserId: String,
        @Query("incentiveId") incentiveId: String? = null
    ): Single<Response<IncentiveDetailsResponse>>

    /**
     * Path values are bound by placeholder name, so parameter order does not need to match the
     * URL. taskId fills {entityId}, and entityType defaults to a fixed survey type, so callers
     * usually pass only taskId and tenantId.
     */
    @GET("api/cr/survey/initialize/{tenantId}/{entityType}/{entityId}")
    fun getCRSurvey(
        @Path("entityId") taskId: String,
        @Path("tenantId") tenantId: String,
        @Path("entityType") entityType: String = "walmart_dms_driver_feedback_loop_survey"
    ): Single<Response<CRSurvey>>

    /**
     * Unlike getCRSurvey, entityType has no default here, so the caller must pass the same type
     * used when the survey was initialized.
     */
    @POST("api/cr/survey/post/{tenantId}/{entityType}/{entityId}")
    fun postCRSurvey(
        @Body payload: CRSurveyPayload,
        @Path("entityId") entityId: String,
        @Path("tenantId") tenantId: String,
        @Path("entityType") entityType: String
    ): Single<Response<Survey>>

    /**
     * Accept and reject both return raw Responses, so callers inspect the status code and body on
     * each outcome.
     */
    @POST("api/aos/offers/driver/accept")
    fun acceptOffer(@Body request: AcceptOfferRequest): Single<Response<AcceptOfferResponse>>

    @POST("api/aos/offers/driver/reject")
    fun rejectOffer(@Body request: RejectOfferRequest): Single<Response<RejectOfferResponse>>

    @POST("api/dispatcher/trip/reshuffle")
    fun reshuffle(@Body request: ReshuffleRequest): Completable

    /**
     * The argument named taskId fills the {commsId} placeholder.
     */
    @GET("api/dmp/comms/conversation/{commsId}")
    fun getContactInfo(@Path("commsId") taskId: String): Single<Response<CommsContactInfo>>

    @GET("api/dispatcher/coldChain/timer")
    fun getColdChainCancellationTime(@Query("tripId") tripId: String): Single<Response<ColdChainDetails>>

    /**
     * Cached status may be reused for up to 1800 seconds (30 minutes). Because of this, a document
     * uploaded through postDriverHealthCareDocUploadLink may not show as uploaded until the cached
     * copy expires.
     */
    @Headers(value = ["Cache-Control: public, max-age=1800, max-stale=1800"])
    @GET("api/dms/driver/v1/document/healthcare/status/{driver_uuid}")
    fun getHealthCareDocUploadStatus(@Path("driver_uuid") driverUUID: String): Single<Response<HealthCareDocUploadStatus>>

    @POST("api/dms/driver/v1/document/healthcare")
    fun postDriverHealthCareDocUploadLink(@Body healthCareDocUploadPayload: HealthCareDocUploadPayload): Single<Response<HealthCareDocLinkUploadStatus>>

    @POST("api/pod/customer/delivery/details")
    fun submitCustomerDetails(@Body customerDetail: CustomerDetail): Completable

    @GET("api/driver/boosteroffer/schedule/{driverUserId}")
    fun getDriverBoosterOfferStatus(@Path("driverUserId") driverUserId: String): Single<Response<DriverBoosterOfferStatus>>

    /**
     * The same DriverBoosterOfferStatus type is both sent and returned. sourceType is appended as
     * a query parameter even though this is a POST.
     */
    @POST("api/driver/create/boosteroffer/schedule/{driverUserId}")
    fun postDriverBoosterOfferStatus(
        @Path("driverUserId") driverUserId: String,
        @Body driverBoosterOfferStatus: DriverBoosterOfferStatus,
        @Query("sourceType") sourceType: String
    ): Single<Response<DriverBoosterOfferStatus>>

    /**
     * The market name fills the path, while the driver is identified through the query.
     */
    @GET("api/dispatcher/boosteroffer/slots/{market}")
    fun getDriverBoosterOfferSlots(
        @Path("market") market: String,
        @Query("driverUserId") driverUserId: String
    ): Single<Response<BoosterOfferSlots>>

    /**
     * The trailing comma after the only parameter is allowed in Kotlin and has no effect.
     */
    @GET("api/dispatcher/boosteroffer/slots/timerange/{market}")
    fun getDriverBoosterOfferSlotsTimeRange(
        @Path("market") market: String,
    ): Single<Response<BoosterSlotsTimeRange>>

    /**
     * Request and response share the NotificationPayload type.
     */
    @POST("api/aos/notification/app-test")
    fun testPushNotification(@Body notificationPayload: NotificationPayload): Single<Response<NotificationPayload>>

    @POST("api/driver/update/{driverUserId}")
    fun updateDriverOnBoardingStatus(@Path("driverUserId") driverUserId:  String, @Body onBoardingParams: OnBoardingRequest): Completable

    /**
     * The v1 variant takes the same body and differs only in path. Callers choose which endpoint
     * to hit.
     */
    @POST("api/driver/document/status")
    fun updateDriverDocumentStatus(@Body driverDocumentStatus: DriverDocumentStatus): Completable

    @POST("api/driver/v1/document/status")
    fun updateDriverDocumentStatusV1(@Body driverDocumentStatus: DriverDocumentStatus): Completable

    /**
     * Credentials are fetched per market. The three submit calls below share the same {driverUUID}
     * path base and each returns a raw Response.
     */
    @GET("api/dsep/v3/drivers/{driverUUID}/credentials")
    fun getCredentials(@Path("driverUUID") driverUUID: String, @Query("market") market: String): Single<Response<CertificationListResponse>>

    @POST("api/dsep/v3/drivers/{driverUUID}/certificates")
    fun submitCertificate(@Path("driverUUID") driverUUID: String, @Body certificateSubmitRequest: CertificateSubmitRequest): Single<Response<CredentialSubmitResponse>>

    @POST("api/dsep/v3/drivers/{driverUUID}/agreements")
    fun submitAgreement(@Path("driverUUID") driverUUID: String, @Body agreementSubmitRequest: AgreementSubmitRequest): Single<Response<CredentialSubmitResponse>>

    @POST("api/dsep/v3/drivers/{driverUUID}/trainings")
    fun submitTraining(@Path("driverUUID") driverUUID: String, @Body trainingSubmitRequest: TrainingSubmitRequest): Single<Response<TrainingSubmitResponse>>

    @POST("api/driver/changePassword")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Single<Response<ChangePasswordResponse>>

    /**
     * Completable: the location post yields no data, only completion or an error.
     */
    @POST("api/webhook/driver/location")
    fun postLocation(@Body postLocationRequest: PostLocationRequest): Completable

    @POST("api/dsep/v1/vendor/authentication")
    fun getResourceHubRedirection(@Body body: ResourceHubRedirectionRequest):  Single<Response<ResourceHubRedirectionResponse>>

    @POST("api/fs/v2/feedback/submit")
    fun reportIssue(@Body reportIssueRequest: ReportIssueRequest): Single<Response<ReportIssueResponse>>

    /**
     * Returns a bare Single, so a non-2xx status fails the stream rather than emitting.
     */
    @GET("api/dpp/performance/offer/eligibility/{driverUserId}")
    fun getOfferPauseAlertEligibility(@Path("driverUserId") driverUserId: String): Single<PauseOfferEligiblityResponse>

    @POST("api/driver/auto-accept")
    fun postDynamicBatchPreference(@Body dynamicBatchPreferenceRequest: DynamicBatchPreferenceRequest): Completable

    /**
     * Both placeholders are filled from arguments, and the verification details go in the body.
     */
    @POST("api/dms/v1/drivers/{driver_uuid}/id-verification/{request_id}")
    fun postIdVerificationStatus(
        @Path("driver_uuid") driverUUID: String,
        @Path("request_id") requestId: String,
        @Body request: IdVerificationRequest
    ): Completable

    /**
     * The body parameter is named driverBoosterOfferStatus but carries a SparkNowKeepOnRequest.
     * The name has no effect on what is sent.
     */
    @POST("api/lma/nudge-response/{driverUserId}")
    fun postDriverBoosterStatusNudge(
        @Path("driverUserId") driverUserId: String,
        @Body driverBoosterOfferStatus: SparkNowKeepOnRequest
    ): Completable

    /**
     * The request body carries the context from which the help menu items are chosen, and the raw
     * Response is returned for the caller to check.
     */
    @POST("api/dsep/v1/vendor/helpMenu")
    fun fetchContextAwareHelpMenuItems(@Body payload: ContextAwareHelpItemsRequest): Single<Response<ContextAwareHelpItemsResponse>>
}
