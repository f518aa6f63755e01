/*
 * Sends one event to the compass service's /v1/event endpoint as a JSON POST. postLocation first
 * checks for auth data. getRequest then builds the URL, serializes an EventData from getEventData
 * into the body and copies the helper's headers onto the request. The request goes to
 * WebServiceClient.executeCall along with parseResponse and a completion source. getEventData
 * chooses the event properties by event type, adding a snapshot of calibration, lock and
 * converted-position values from getLoggingDataMap for logging and asset-scan events.
 * parseResponse writes the shared parsingError field, clearing it on every call.
 */
package com.miroro.data.ingestion.locationIngestion.client

import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.conversion.Conversion
import com.lanleza.data.CompassStatusValues
import com.lanleza.data.ConverterHolder
import com.lanleza.data.PercentProgress
import com.lanleza.data.PositionHolder
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compassSDK.util.Util
import com.miroro.data.RestServiceHelper
import com.miroro.data.ingestion.locationIngestion.models.EventData
import com.miroro.data.ingestion.locationIngestion.models.EventDetail
import com.miroro.data.ingestion.locationIngestion.models.EventLocation
import com.miroro.data.ingestion.locationIngestion.models.EventRoc
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import com.miroro.data.source.getItemDetail.client.GetItemDetailClient
import kotlin.coroutines.Continuation
import me.lanleza.ipssdk.api.models.IPSError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object LocationIngestionClient {
    /**
     * Written by parseResponse: it is cleared on each call and set only for a non-null,
     * unsuccessful response, carrying that response's HTTP code.
     */
    var parsingError: IPSError? = null
    val TAG = "LocationIngestion"

    /**
     * Builds the URL for the ingestion post call
     */
    private fun buildUrl(): String {
        return RestServiceHelper.compassUri() + "/v1/event"
    }

    /**
     * Builds the post request body
     *
     * @return request body
     */
    private fun createRequestBody(
        eventType: String,
        eventValue: String,
        positionLocation: EventLocation,
        metaData: Map<String, Any>,
        injectedEventLocation: EventLocation?
    ): RequestBody {
        // The body is the EventData serialized to a JSON string by the shared object mapper and
        // sent as UTF-8 JSON.
        val eventData = getEventData(eventType, eventValue, positionLocation, metaData, injectedEventLocation)
        return WebServiceClient.objectMapper.writeValueAsString(eventData)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    /**
     * @return EventData
     */
    private fun getEventData(
        eventType: String,
        eventValue: String,
        positionLocation: EventLocation,
        metaData: Map<String, Any>,
        injectedEventLocation: EventLocation?
    ): EventData {
        val createdAt = System.currentTimeMillis()

        // An injected location, when given, replaces positionLocation. Missing auth fields fall
        // back to fixed placeholder ids instead of failing.
        val eventData = EventData(
            clientId = InternalCompassData.authData?.accountID ?: "Default", // default accountID
            userId = InternalCompassData.authData?.consumerID ?: "NoConsumerId", // default consumerID
            sessionId = InternalCompassData.sessionId.toString(),
            timestamp = createdAt,
            location = injectedEventLocation ?: positionLocation,
            event = EventDetail("id=1", eventType, eventValue)
        )
        // With an injected location the logging snapshot is skipped, so a logging event gets empty
        // properties and an asset scan gets only its metaData.
        val loggingMapData = if (injectedEventLocation != null) emptyMap() else getLoggingDataMap()
        // Logging events ignore metaData. Asset scans merge both maps, and on a shared key the
        // logging value wins because Map.plus keeps the right-hand entry. Device-location events
        // leave properties as EventDetail set them.
        when (eventType) {
            LOCATION_LOGGING -> eventData.event.properties = loggingMapData
            ASSET_SCAN -> eventData.event.properties = metaData.plus(loggingMapData)
            LOCATION_DEVICE -> {}
            else -> eventData.event.properties = metaData
        }

        return eventData
    }

    /**
     * This method is used to create key value pair of Hashmap for event data payload
     *
     */
    private fun getLoggingDataMap(): MutableMap<String, String?> {
        val map: MutableMap<String, String?> = mutableMapOf()

        // These defaults are reported when no converted position is available: zero coordinates
        // and an orientation angle of -1.0.
        var x = 0.0
        var y = 0.0
        var orientationX = 0.0
        var orientationY = 0.0
        var orientationAngle = -1.0

        // Converting needs both a current position and a floor converter; if either is null,
        // convertedPosition is null and the defaults above are kept.
        val convertedPosition = PositionHolder.getState().position?.let { pos ->
            ConverterHolder.getFloorConverter()?.let { floorConverter ->
                Conversion.convert(pos, floorConverter)
            }
        }

        if (convertedPosition != null) {
            x = convertedPosition.coordinate.x
            y = convertedPosition.coordinate.y
            orientationX = convertedPosition.orientation.orientationX
            orientationY = convertedPosition.orientation.orientationY
            orientationAngle = convertedPosition.orientation.orientationAngle
        }

        // Every value is stored as its string form, e.g. an x of 12.5 becomes "12.5".
        map["calibration_needed"] = (CompassStatusValues.getCalibrationNeeded()).toString()
        map["calibration_percentage"] = (CompassStatusValues.getCalibrationPercentage()).toString()
        map["position_lock_status"] = (PercentProgress.getPositionLockStatus()).toString()
        map["last_known_locked_x"] = (x).toString()
        map["last_known_locked_y"] = (y).toString()
        map["orientation_x"] = (orientationX).toString()
        map["orientation_y"] = (orientationY).toString()
        map["orientation_angle"] = (orientationAngle).toString()

        return map
    }

    /**
     * Builds the POST request object
     *
     * @return Request object
     */

    private fun getRequest(
        eventType: String,
        eventValue: String,
        positionLocation: EventLocation,
        metaData: Map<String, Any>,
        injectedEventLocation: EventLocation?
    ): Request {
        val url = buildUrl()
        val body = createRequestBody(eventType, eventValue, positionLocation, metaData, injectedEventLocation)
        // A null header map leaves the request with no extra headers.
        val manifestHeaders = RestServiceHelper().getHeaders()

        val builder = Request.Builder().apply {
            url(url)
            method("POST", body)
        }
        // add headers
        if (manifestHeaders != null) {
            // addHeader appends, so a key already present on the builder would be sent twice
            // rather than replaced.
            for ((key, value) in manifestHeaders.entries) {
                builder.addHeader(key, value)
            }
        }
        return builder.build()
    }

    /**
     * Returns true only for a non-null, successful response. A null response returns false and
     * leaves parsingError null.
     */
    fun parseResponse(response: Response?): Boolean {
        parsingError = null
        var isSuccessful = false
        response?.let {
            if (!it.isSuccessful) {
                it.toString()
                parsingError = object : IPSError {
                    override val code: Int = it.code
                    override val message: String = "Location Ingestion post unsuccessful"
                    override val recoveryStrategy: Int = 2
                }
                return false
            }
            it.toString()
            isSuccessful = true
        }
        return isSuccessful
    }

    // This method is used only for /v1/event endpoint
    suspend fun postLocation(
        eventType: String = LOCATION_LOGGING,
        eventValue: String = "abcde",
        positionLocation: EventLocation = Util.getUserWaspLocation(),
        metaData: Map<String, Any> = emptyMap(),
        injectedEventLocation: EventLocation? = null, /* this location will take preference over positionLocation */
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((continuation: Continuation<ServiceResponse?>) -> Unit)? = null
    ): Boolean {
        // Without auth data no request is built: status listeners get an InitializerError and
        // false is returned.
        if (InternalCompassData.authData == null) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InitializerError)
            return false
        }

        val request = getRequest(eventType, eventValue, positionLocation, metaData, injectedEventLocation)
        // Reuses the caller's completion source when one is given, so the item-detail callback
        // completes that same source; otherwise a new one is made.
        val taskCompletionSource: TaskCompletionSource<ServiceResponse> = completionSource ?: TaskCompletionSource()
        val itemDetailCallback = GetItemDetailClient.getItemResponseCallback(taskCompletionSource)
        request.toString()
        // The result is whatever executeCall returns, with parseResponse passed in to judge the
        // response.
        return WebServiceClient.executeCall(
            request, okHttpClient, itemDetailCallback, WebServiceClient::exceptionHandler, ::parseResponse, taskCompletionSource, continuationFun
        )
    }

    /**
     * The site falls back to 0 when no compass config is loaded.
     */
    fun waspEventLocation(waspX: Double, waspY: Double, angle: Double = 0.0) = EventLocation(InternalCompassData.compassConfig?.site ?: 0, EventRoc(waspX, waspY), angle)
}
