/*
 * Builds OkHttp requests for the item detail endpoint and passes each one, with a response
 * callback, a parser and a task source, to WebServiceClient.executeCall. A single item is sent as
 * a GET with the GTIN in the query, and many items as a POST with a JSON list of GTINs. Both entry
 * points first require InternalCompassData.authData. The callback completes the shared
 * TaskCompletionSource once with a ServiceResponse. The parser turns a successful body into
 * ItemResponseDetails, flattening locations into strings and images into a size-keyed map, and
 * yields null on any failure.
 */
package com.miroro.data.source.getItemDetail.client

import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.gms.tasks.TaskCompletionSource
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.data.RestServiceHelper
import com.miroro.data.source.ServiceResponse
import com.miroro.data.source.WebServiceClient
import com.miroro.data.source.getItemDetail.models.ItemBackroomLocation
import com.miroro.data.source.getItemDetail.models.ItemCoords
import com.miroro.data.source.getItemDetail.models.ItemListResponse
import com.miroro.data.source.getItemDetail.models.ItemProduct
import com.miroro.data.source.getItemDetail.models.ItemRequest
import com.miroro.data.source.getItemDetail.models.ItemRequestList
import com.miroro.data.source.getItemDetail.models.ItemResponse
import com.miroro.data.source.getItemDetail.models.ItemResponseDetails
import com.miroro.data.source.getItemDetail.models.ItemSalesFloorLocation
import com.miroro.data.source.getItemDetail.models.ItemStoreItem

import java.io.IOException
import java.nio.charset.Charset

import kotlin.coroutines.Continuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.checkOffsetAndCount

/**
 * GetItemDetailClient encapsulates the Item Detail endpoints
 */
object GetItemDetailClient {
    /**
     * TAG used in logging
     */
    val TAG = "GetItemDetail"

    /**
     * getItemDetail retrieves the item detail of a single item
     * @param request: single item request
     * @param okHttpClient: client used to make request
     * @param completionSource: source to handle completion of request
     * @param continuationFun: continuation to callback
     */
    suspend fun getItemDetail(
        request: ItemRequest,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null
    ): ItemResponseDetails? {
        // Without auth data no request is built, the status listener gets InitializerError and
        // null is returned, so by return value alone this case looks the same as a failed request.
        if (InternalCompassData.authData == null) {
            //Update listener on error
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InitializerError)
            return null
        }
        val singleRequest = getRequest(request)
        //log url result
        Logger.logd(TAG, singleRequest.toString())

        // A caller-supplied source is reused so that the callback completes the same task that
        // executeCall is given; otherwise a fresh source is created for each call.
        val taskSource = completionSource ?: TaskCompletionSource()
        val callback = getItemResponseCallback(taskSource)
        // The parsed ItemResponseDetails that executeCall returns is this method's result, and it
        // can be null.
        return WebServiceClient.executeCall(
                singleRequest,
                okHttpClient,
                callback,
                WebServiceClient::exceptionHandler,
                GetItemDetailClient::parseResponse,
                taskSource,
                continuationFun)
    }

    /**
     * getItemDetail retrieves the item detail of many items
     * @param request: list request
     * @param okHttpClient: client used to make request
     * @param completionSource: source to handle completion of request
     * @param continuationFun: continuation to callback
     */
    suspend fun getItemDetail(
        request: ItemRequestList,
        okHttpClient: OkHttpClient = WebServiceClient.singletonOkHttpClient,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null
    ): List<ItemResponseDetails>? {
        if (InternalCompassData.authData == null) {
            //Update listener on error
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InitializerError)
            return null
        }
        // Unlike the single-item path, the request carries the GTINs in a POST body and the parser
        // returns a list.
        val listRequest  = getListRequest(request)
        //log url result
        Logger.logd(TAG, listRequest.toString())

        val taskSource = completionSource ?: TaskCompletionSource()
        val callback = getItemResponseCallback(taskSource)
        return WebServiceClient.executeCall(
                listRequest,
                okHttpClient,
                callback,
                WebServiceClient::exceptionHandler,
                GetItemDetailClient::parseItemListResponse,
                taskSource,
                continuationFun)
    }

    /**
     * buildItemDetailsUrl function to construct url
     * @param request: item request
     */
    private fun buildItemDetailsUrl(request: ItemRequest): String {
        val urlBase = RestServiceHelper.compassUri()
        // Store 12 and gtin 123 give "<compassUri>/v1/item/detail?store_num=12&gtin=123"; both
        // values are interpolated as they are, with no URL encoding.
        var components = "$urlBase/v1/item/detail?store_num=${request.store}"
        components += "&gtin=${request.gtin}"
        return components
    }

    /**
     * parseResponse function to parse the response
     * @param response: web response
     */
    fun parseResponse(response: Response?): ItemResponseDetails? {
        // A null response gives null from the safe call and a non-2xx status gives false, so both
        // return null here.
        if (response?.isSuccessful != true) {
            response?.toString()
            return null
        }
        response.toString()
        // string() reads the whole body into memory; a missing body returns null.
        val body = response.body?.string() ?: return null
        try {
            // The anonymous TypeReference keeps the full target type for Jackson; a missing
            // payload gives null, and any mapping exception is caught below.
            val itemResponse: ItemResponse = WebServiceClient.objectMapper.readValue(body, object : TypeReference<ItemResponse>() {})
            return itemResponse.payload?.parseStoreItem()
        } catch (e: Exception) {
            //parse failures fall through to null
        }
        return null
    }

    fun parseItemListResponse(response: Response?): List<ItemResponseDetails>? {
        if (response?.isSuccessful != true) {
            return null
        }
        response.toString()
        val body = response.body?.string() ?: return null
        try {
            val itemResponse: ItemListResponse = WebServiceClient.objectMapper.readValue(body, object : TypeReference<ItemListResponse>() {})
            // A missing payload returns null, and an empty payload skips the branch and also ends
            // at null, so callers never receive an empty list.
            val stores = itemResponse.payload ?: return null
            if (stores.isNotEmpty()) {
                val result: MutableList<ItemResponseDetails> = mutableListOf()
                for (store in stores) {
                    // Each store item becomes one details entry, in the order the payload lists
                    // them.
                    result.add(store.parseStoreItem())
                }
                return result
            }
        } catch (e: Exception) {
            //parse failures fall through to null
        }
        return null
    }

    private fun ItemStoreItem.parseStoreItem(): ItemResponseDetails {
        // Missing fields become empty strings or empty collections, so ItemResponseDetails is
        // always built from non-null values.
        val gtin = this.gtin ?: ""
        val title = this.basicInfo?.itemDesc ?: ""
        // These extensions take a nullable receiver, so a missing locations object or a missing
        // sublist yields an empty list.
        val salesFloorLocations = this.locations?.salesfloor.getSalesFloorLocations()
        val backroomLocations = this.locations?.backroom.getBackRoomLocations()
        val imageUrlMap: Map<Int, String> = this.product?.getImageUrlMap() ?: mapOf()
        val inStoreLocationCoor: List<ItemCoords> = this.inStoreLocationCoords ?: listOf()
        return ItemResponseDetails(
                title,
                gtin,
                salesFloorLocations,
                backroomLocations,
                imageUrlMap,
                inStoreLocationCoor
        )
    }

    private fun List<ItemBackroomLocation>?.getBackRoomLocations(): List<String> {
        return this?.map {
            val bin = it.binId?.toString() ?: ""
            val aisle = it.aisleId?.toString() ?: ""
            val rack = it.rackId?.toString() ?: ""
            // Parts are ordered aisle-rack-bin, and a missing part stays as an empty segment;
            // aisle 4, no rack and bin 7 give "4--7".
            val location = "$aisle-$rack-$bin"
            location
        }
            ?.toList()
            ?: listOf()
    }

    private fun List<ItemSalesFloorLocation>?.getSalesFloorLocations(): List<String> {
        return this?.map {
            val zone = it.zone ?: ""
            val aisle = it.aisle ?: ""
            val section = it.section ?: ""
            // Zone and aisle are joined with no separator and only the section follows a dash;
            // zone "A", aisle "12" and section "3" give "A12-3".
            val location = "$zone$aisle-$section"
            location
        }
            ?.toList()
            ?: listOf()
    }
    private fun ItemProduct.getImageUrlMap(): MutableMap<Int, String> {
        val imageUrlMap: MutableMap<Int, String> = mutableMapOf()
        //Add new image urls as they become available
        this.productImage100?.let {
            // Keys are the image sizes 100 and 180, and a null URL leaves its key out, so the map
            // can be empty.
            imageUrlMap[100] = it
        }
        this.productImage180?.let {
            imageUrlMap[180] = it
        }
        return imageUrlMap
    }
    fun getItemResponseCallback(taskCompletionSource: TaskCompletionSource<ServiceResponse>): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                //If in a failed state resume with issue if the continuation hasn't returned yet
                if (!taskCompletionSource.task.isComplete) {
                    // The isComplete check matters because setResult on an already completed
                    // TaskCompletionSource throws; a failure is reported as ServiceResponse(false)
                    // with no response attached.
                    taskCompletionSource.setResult(ServiceResponse(false))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                //If in a response state resume with the response if the continuation hasn't returned yet
                if (!taskCompletionSource.task.isComplete) {
                    // The raw response is stored for later parsing and its body is not read here.
                    taskCompletionSource.setResult(ServiceResponse(true, response))
                }
            }
        }
    }

    private fun getRequest(request: ItemRequest): Request {
        val url = buildItemDetailsUrl(request)
        // Despite its name, this holds the header map from RestServiceHelper; when it is null the
        // request goes out with no extra headers.
        val taskCompletionSource = RestServiceHelper().getHeaders()
        return Request.Builder().apply {
            url(url)
            taskCompletionSource?.let {
                for (entry in it) {
                    // addHeader keeps any earlier value with the same name instead of replacing
                    // it.
                    this.addHeader(entry.key , entry.value)
                }
            }
        }
                .build()
    }

    private fun getListRequest(request: ItemRequestList): Request {
        val b = RestServiceHelper.compassUri()
        // Only the store number goes in the query, because the GTINs travel in the body.
        val urlStr = "$b/v1/item/detail?store_num=${request.store}"
        // The gtins value is written as JSON, so a list of GTINs becomes a JSON array.
        val requestBodyStr = WebServiceClient.objectMapper.writeValueAsString(request.gtins)
        var mediaType = "application/json;charset=utf-8".toMediaType()
        //Use the media type's charset, falling back to UTF-8 and appending it to the media type
        var charset: Charset = Charsets.UTF_8
        // The literal media type already declares utf-8, so charset(null) returns UTF-8 and the
        // else branch runs; the append branch applies only when the type has no charset.
        val mediaCharset = mediaType.charset(null)
        if (mediaCharset == null) {
            mediaType = "$mediaType; charset=utf-8".toMediaType()
        } else {
            charset = mediaCharset
        }
        val bytes = requestBodyStr.toByteArray(charset)
        val length = bytes.size
        // With offset 0 and a count equal to the array size, this range check always passes.
        checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
        // The body covers the whole encoded array, so the content length equals the byte count.
        val body = bytes.toRequestBody(mediaType, 0, length)
        val headers = RestServiceHelper().getHeaders()
        return Request.Builder().apply {
            url(urlStr)
            // Setting POST with a body makes this a POST request, unlike the single-item request,
            // which keeps the builder's default method.
            this.method("POST", body)
            headers?.let { md ->
                for (entry in md) {
                    this.addHeader(entry.key , entry.value)
                }
            }
        }
                .build()
    }
}
