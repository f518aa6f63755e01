/*
 * Fetches an asset's location or aisle data from the service and turns the JSON reply into
 * AssetData. Each of the two suspend entry points checks authData, builds a GET request from the
 * configured site and RestServiceHelper's headers, and passes it to WebServiceClient.executeCall
 * with parseResponse as the parser. parseResponse reads a successful body, parseResponseBody maps
 * it to AssetResponse with the shared objectMapper, and createAssetData keeps the payload only
 * when its required fields are set. InternalCompassData.authData and compassConfig must be
 * populated before either lookup runs.
 */
package com.miroro.data.source.proxyAPI.getAssetDetails

import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.RestServiceHelper
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import com.miroro.data.source.proxyAPI.getAssetDetails.models.AssetData
import com.miroro.data.source.proxyAPI.getAssetDetails.models.AssetPayloadData
import com.miroro.data.source.proxyAPI.getAssetDetails.models.AssetResponse
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object GetAssetDetails {
    val TAG = "AssetClient"
    /**
     * Builds the location lookup URL. The !! throws if compassConfig is unset. For example, site
     * "s1" and request "A7" give "<compassUri>/v1/stores/s1/location?asset_id=A7".
     */
    private fun buildUrl(request: String): String {
        val compassUri = RestServiceHelper.compassUri()
        val compassConfig = InternalCompassData.compassConfig!!
        return "${compassUri}/v1/stores/${compassConfig.site}/location?asset_id=${request}"
    }

    /**
     * Builds a GET request, the Builder default, and copies each header from RestServiceHelper.
     * When getHeaders returns null, the request is sent without those headers.
     */
    private fun getRequest(request: String): Request {
        val builtURL = buildUrl(request)
        val headers = RestServiceHelper().getHeaders()
        val builder = Request.Builder()
        builder.url(builtURL)
        headers?.let { headersNotNull ->
            headersNotNull.forEach {
                builder.addHeader(it.key, it.value)
            }
        }
        return builder.build()
    }

    /**
     * Example: id "A7", x 12.5 and y 3.0 give
     * "<compassUri>/v1/aisleInfo/<site>?asset_id=A7&xCoord=12.5&yCoord=3.0", since Kotlin prints a
     * Double with a decimal point.
     */
    private fun buildUrl(id: String, x: Double, y: Double): String {
        val compassUri = RestServiceHelper.compassUri()
        val compassConfig = InternalCompassData.compassConfig!!
        return "${compassUri}/v1/aisleInfo/${compassConfig.site}?asset_id=${id}&xCoord=${x}&yCoord=${y}"
    }

    private fun getRequest(id: String, x: Double, y: Double): Request {
        val builtURL = buildUrl(id, x, y)
        val headers = RestServiceHelper().getHeaders()
        val builder = Request.Builder()
        builder.url(builtURL)
        headers?.let { headersNotNull ->
            headersNotNull.forEach {
                builder.addHeader(it.key, it.value)
            }
        }
        return builder.build()
    }

    private fun getDataFromPayload(payloadData: AssetResponse) =
        payloadData.payload

    /**
     * Returns AssetData only when id, positionX and positionY are all non-null, and null
     * otherwise. A missing type becomes "ASSET" and missing aisle fields become empty values. Z is
     * fixed at 0.0, and the unit is set to INCHES, overriding AssetData's METERS default.
     */
    fun createAssetData(data: AssetPayloadData): AssetData? {
        try {
            if(data.positionX != null && data.positionY != null && data.id != null) {
                return  AssetData(
                    data.id,
                    data.positionX,
                    data.positionY,
                    0.0,
                    data.type ?: "ASSET",
                    data.aisleLocation ?: "",
                    data.aisleLocations ?: listOf(),
                    UnitType.INCHES
                )
            }

        } catch (e: Exception) {
            e.localizedMessage
        }
        return null
    }

    /**
     * Looks up aisle information for an asset at a given position. Without authData it reports
     * InitializerError to the status listener and returns null before any request is built.
     */
    suspend fun getAisleWithXY(
        id: String, x: Double, y: Double,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null,
    ): AssetData? {
        if(InternalCompassData.authData == null){
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InitializerError)
            return null
        }
        val httpRequest = getRequest(id, x, y)
        // Uses the caller's completion source if one is given, otherwise a new one. The same
        // instance goes to both getCallback and executeCall, so both work with one source.
        val tCS = completionSource ?: TaskCompletionSource()
        val response = WebServiceClient.executeCall(
            httpRequest,
            okHttpClient,
            WebServiceClient.getCallback(tCS),
            WebServiceClient::exceptionHandler,
            ::parseResponse,
            tCS,
            continuationFun,
        )
        return response
    }


    /**
     * Follows the same flow as getAisleWithXY, but calls the stores location endpoint with only
     * the asset id.
     */
    suspend fun getAssetDetails(
        request: String,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null,
    ): AssetData? {
        if(InternalCompassData.authData == null){
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InitializerError)
            return null
        }
        val httpRequest = getRequest(request)
        val tCS = completionSource ?: TaskCompletionSource()
        val response = WebServiceClient.executeCall(
            httpRequest,
            okHttpClient,
            WebServiceClient.getCallback(tCS),
            WebServiceClient::exceptionHandler,
            ::parseResponse,
            tCS,
            continuationFun,
        )
        return response
    }

    /**
     * Returns null for a null response or a non-successful status, so only a 2xx reply's body is
     * read. OkHttp's body string() consumes the stream, so the body can be read only once.
     */
    fun parseResponse(response: Response?): AssetData? {
        var assetData: AssetData? = null
        response?.let {
            assetData = if (it.isSuccessful) {
                it.toString()
                val responseBody = it.body?.string()
                parseResponseBody(responseBody)
            } else {
                it.toString()
                null
            }
        }
        return assetData
    }

    /**
     * Any exception while parsing, such as malformed JSON, yields null instead of being thrown. A
     * missing payload or an incomplete payload also yields null.
     */
    fun parseResponseBody(responseBody: String?): AssetData? {
        var assetData: AssetData? = null
        responseBody?.let {
            try {
                val jsonObject = WebServiceClient.objectMapper.readValue(it, object :
                    TypeReference<AssetResponse>() {})
                assetData = getDataFromPayload(jsonObject)?.let { data -> createAssetData(data) }
            } catch (e: Exception) {
            }
        }
        return assetData
    }
}
