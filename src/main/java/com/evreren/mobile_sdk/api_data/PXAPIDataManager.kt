/*
 * Assembles device, app, usage, fingerprint, challenge and client-request telemetry into collector
 * requests and sends them over a Ktor client. sendAppActivityRequest merges each section into one
 * flat telemetry object and picks a response-type tag. It wraps both in a one-element JSON array,
 * Base64-encodes it and posts it form-encoded with key, instance and user parameters, then parses
 * the reply into a ChallengeResponse. sendClientError puts an error description into a URL-encoded
 * query parameter and issues a GET. Both go through sendHttpRequest, which turns the integer
 * httpType into a Ktor method and can attach retry attributes to POSTs.
 */
package com.evreren.mobile_sdk.api_data

import androidx.camera.core.imagecapture.t
import androidx.core.content.d
import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenErrorCode
import com.evreren.mobile_sdk.block.BlockScore
import com.evreren.mobile_sdk.detections.app.AppDetection
import com.evreren.mobile_sdk.detections.device.DeviceDetection
import com.evreren.mobile_sdk.detections.device.DeviceDetector
import com.evreren.mobile_sdk.detections.device.DeviceInfoProvider
import com.evreren.mobile_sdk.doctor_app.state.LogKey
import com.evreren.mobile_sdk.logger.PXLogger
import com.evreren.mobile_sdk.models.ChallengeResponse
import com.evreren.mobile_sdk.session.PXSessionsManager
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Base64

/**
 * Holds no state besides the HTTP client, and its request methods are suspend functions, so they
 * must be called from a coroutine.
 */
internal class PXAPIDataManager {

    /**
     * Read from ApiHttpClientHolder once, when the instance is created; every request this
     * instance makes goes through it.
     */
    private val httpClient = ApiHttpClientHolder.client

    // region Collector request

    suspend fun sendAppActivityRequest(
        appActivityData: AppActivityData,
        detectionRequest: DetectionRequest?,
        clientRequest: ChallengeData?
    ): ChallengeResponse {

        val session = appActivityData.session
        val baseUrl = "https://" + "collector-%@.".replace("%@", session.instance) +
                "evreren.net/api/v1/collector" + "/mobile"

        // Receives only two keys, the response type and the merged telemetry, and only after every
        // section has been gathered.
        val payload = JSONObject()

        // resolve trigger type
        val activityTelemetry = JSONObject().apply {
            // Selection goes by enum ordinal, not by constant, so reordering the enum changes what
            // is sent; ordinals 0..10 map in sequence to d.a(29)..d.a(39), e.g. ordinal 4 sends
            // d.a(33), and a higher ordinal throws and aborts the request.
            val typeString = when (appActivityData.activityType.ordinal) {
                0 -> d.a(29)
                1 -> d.a(30)
                2 -> d.a(31)
                3 -> d.a(32)
                4 -> d.a(33)
                5 -> d.a(34)
                6 -> d.a(35)
                7 -> d.a(36)
                8 -> d.a(37)
                9 -> d.a(38)
                10 -> d.a(39)
                else -> throw NoWhenBranchMatchedException()
            }
            // putOpt skips the entry when the key or value is null, so a null string leaves PX330
            // out instead of failing.
            putOpt("PX330", typeString)
        }

        val policy = session.policy
        // With no detectionRequest this whole block is skipped, leaving only the activity type and
        // the client-request keys in the telemetry.
        detectionRequest?.let { request ->
            val bundle = request.bundle

            // device detection telemetry
            JSONObject().apply {
                // A null bundle or deviceDetection leaves this object empty, so the merge below
                // adds nothing.
                bundle?.deviceDetection?.let { device ->
                    putOpt("PX1214", device.clientId)
                    put("PX91", device.platform)
                    put("PX92", device.platformVersion)
                    put("PX21215", device.manufacturer)
                    put("PX316", device.model)

                    putOpt("PX318", device.sensorCount.toString())
                    putOpt("PX319", device.sensorX)
                    putOpt("PX320", device.sensorY)
                    putOpt("PX339", device.sensorZ)
                    put("PX321", device.sensorMode)
                    // Divided by 1000, turning the millisecond boot time into seconds.
                    put("PX323", device.bootTimeMillis / 1000)
                    put("PX322", d.a(14))
                    put("PX337", device.screenWidth)
                    put("PX336", device.screenHeight)
                    put("PX335", device.screenAvailableWidth)
                    put("PX334", device.screenAvailableHeight)
                    put("PX333", device.deviceWidth)
                    put("PX331", device.deviceHeight)
                    put("PX332", device.devicePixelRatio)
                    // Every yes/no flag in this file is sent as one of the two strings d.a(1) for
                    // true and d.a(2) for false.
                    putOpt(
                        "PX421",
                        if (device.touchEnabled) d.a(1) else d.a(2)
                    )
                    putOpt(
                        "PX442",
                        if (device.motionEnabled) d.a(1) else d.a(2)
                    )
                    // touch events
                    val eventStrings = device.touchEvents.map { it.toString() }
                    // The list is serialized to JSON text and stored as a string, so the server
                    // gets a string containing an array, not a nested array.
                    putOpt("PX21218", JSONArray(eventStrings).toString())
                    // motion events
                    val motionStrings = device.motionEvents.map { it.toString() }
                    putOpt("PX21217", JSONArray(motionStrings).toString())
                    // touch detection enabled
                    val pxe = if (policy.allowTouchDetection) d.a(1) else d.a(2)
                    putOpt("PX21224", pxe)
                    // motion enabled
                    val motion = if (policy.allowTouchDetection && policy.allowDeviceMotionDetection) {
                        d.a(1)
                    } else {
                        d.a(2)
                    }
                    putOpt("PX21221", motion)
                    // block score
                    if (device.blockType != 0) {
                        // A blockType of 0 sends d.a(10); otherwise BlockScore.ordinal must yield
                        // 0 or 1, giving d.a(12) or d.a(13), and any other result throws.
                        when (BlockScore.ordinal(device.blockType)) {
                            0 -> 12
                            1 -> 13
                            else -> throw NoWhenBranchMatchedException()
                        }.let { blockScoreValue ->
                            putOpt("PX317", d.a(blockScoreValue))
                                ?: putOpt("PX317", d.a(10))
                        }
                    } else
                        putOpt("PX317", d.a(10))

                    // A missing cookie id is replaced by d.a(27) instead of dropping the key.
                    putOpt("PX344", device.cookieId ?: d.a(27))
                    // user agent
                    putOpt(
                        "PX347",
                        mutableListOf<String>().apply {
                            // The user agent goes out as a one-element JSON array string, with an
                            // empty agent replaced by d.a(27).
                            device.userAgent.let {
                                if (it.isEmpty())
                                    add(d.a(27))
                                else
                                    add(it)
                            }
                        }.let { JSONArray(it).toString() }
                    )
                    // block reason
                    device.reason?.let {
                        // Reasons are grouped: 20 gives d.a(64), 13 gives d.a(63), the listed sets
                        // give d.a(61) or d.a(62), and anything else, like a null reason, gives
                        // d.a(60); e.g. reason 9 sends d.a(62).
                        val reasonCode = when (it.toInt()) {
                            20 -> 64
                            1, 2, 4, 7, 11 -> 61
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> 62
                            13 -> 63
                            else -> 60
                        }
                        putOpt("PX343", d.a(reasonCode)) ?: putOpt("PX343", d.a(60))
                    } ?: putOpt("PX343", d.a(60))

                    // sensors state
                    device.sensorsState?.let { sensorsState ->
                        put("PX415", sensorsState.sensorsFetch)

                        // Statuses 1..7 map to d.a(51)..d.a(57), and any other value, 0 included,
                        // maps to d.a(50).
                        when (sensorsState.fetchStatus) {
                            1 -> 51
                            2 -> 52
                            3 -> 53
                            4 -> 54
                            5 -> 55
                            6 -> 56
                            7 -> 57
                            else -> 50
                        }.let {
                            putOpt("PX413", d.a(it))
                        }

                        // Only 1, 2 and 4 have their own strings; 3 and every other value fall to
                        // d.a(46).
                        when (sensorsState.collectorServiceStatus) {
                            1 -> 47
                            2 -> 48
                            4 -> 49
                            else -> 46
                        }.let {
                            putOpt("PX416", d.a(it))
                        }
                        // Flags 2..5 map to d.a(42)..d.a(45); 1 and any other value map to
                        // d.a(41).
                        when (sensorsState.prefetchFlag) {
                            2 -> 42
                            3 -> 43
                            4 -> 44
                            5 -> 45
                            else -> 41
                        }.let {
                            putOpt("PX414", d.a(it))
                        }

                        sensorsState.fetchResult?.let {
                            putOpt("PX419", it)
                        }
                        // Scaled to floats, so an eventsPercentage of 735 is sent as 73.5 and a
                        // collectorRunningTime of 2500 as 2.5.
                        put("PX418", sensorsState.eventsPercentage.toFloat() / 10)
                        put("PX420", sensorsState.collectorRunningTime.toFloat() / 1000)
                    }
                }
            }.let { deviceTelemetry ->
                // copy device telemetry to global
                deviceTelemetry.keys().forEach { key ->
                    activityTelemetry.putOpt(key, deviceTelemetry[key])
                }
            }

            // apps telemetry
            bundle?.appDetection?.let { app ->
                JSONObject().apply {
                    // The SDK version gets a "v" prefix, and the app name is wrapped in literal
                    // double quotes, so My App is sent as "My App" with the quotes included.
                    putOpt("PX340", "v${app.sdkVersion}")
                    putOpt("PX342", app.appVersion)
                    putOpt("PX341", "\"${app.appName}\"")
                    putOpt("PX348", app.packageName)
                    put("PX1159", app.isInstantApp)
                }
            }?.let { appTelemetry ->
                // copy app to global
                appTelemetry.keys().forEach { key ->
                    activityTelemetry.putOpt(key, appTelemetry[key])
                }
            }

            // usage telemetry
            bundle?.usageDetection?.let { usage ->
                JSONObject().apply {
                    put("PX345", usage.activeTime)
                    put("PX351", usage.installTime)
                }
            }?.let { usageTelemetry ->
                // copy usage to global
                usageTelemetry.keys().forEach { key ->
                    activityTelemetry.putOpt(key, usageTelemetry[key])
                }
            }

            // fingerprint telemetry
            JSONObject().apply {
                // Unlike bundle, the fingerprint is read without a null check, so the request must
                // carry one.
                val fingerprint = request.fingerprint
                putOpt("PX326", fingerprint.deviceKey)
                putOpt("PX327", fingerprint.keyPrefix)
                putOpt("PX328", fingerprint.hashedKey)
            }.let { fpTelemetry ->
                // copy fingerprints to global
                fpTelemetry.keys().forEach { key ->
                    activityTelemetry.putOpt(key, fpTelemetry[key])
                }
            }

            // challenge telemetry
            JSONObject().apply {
                request.challenge?.let {
                    // Written only when a challenge exists; captchaType and recaptchaState are
                    // likewise added only when non-null, the latter as an integer string.
                    put("PX259", it.isDirect)
                }
                request.challenge?.captchaType?.let {
                    putOpt("PX256", it)
                }
                request.recaptchaState?.let {
                    putOpt("PX257", it.toInt().toString())
                }
            }.let { challengeTelemetry ->
                // copy challenge data to global
                challengeTelemetry.keys().forEach { key ->
                    activityTelemetry.putOpt(key, challengeTelemetry[key])
                }
            }
        }

        // client request
        JSONObject().apply {
            clientRequest?.let {
                // The challenge and its evaluation result are sent only together; a missing
                // evaluation result defaults to d.a(2).
                if (it.challenge != null) {
                    putOpt("PX1163", it.challenge)
                    putOpt(
                        "PX1186",
                        it.evaluationResult ?: d.a(2)
                    )

                }
            }

            // url array
            (
                clientRequest?.urls
                    ?.let { JSONArray(it).toString() }
                    ?: JSONArray(mutableListOf<String>()).toString()
                ).let {
                // Set even with no client request: an absent URL list is sent as the string "[]".
                putOpt("PX1208", it)
            }
            // headers
            (
                clientRequest?.headers?.let { headerMap ->
                    JSONObject().apply { headerMap.onEach { (key, value) -> put(key, value) } }.toString()
                } ?: JSONObject().toString()
                ).let {
                // Absent headers are sent as the string "{}", so this key is present in every
                // payload too.
                putOpt("PX21219", it)
            }
        }.let { clientJson ->
            clientJson.keys().forEach { key ->
                activityTelemetry.putOpt(key, clientJson[key])
            }
        }

        // resolve response type
        val responseType = clientRequest?.challenge?.let {
            "PX1204"
        } ?: run {
            // Order of choice: a client challenge gives PX1204; with no session response yet,
            // PX329 if the detection request carries a challenge, else PX315; with a response, a
            // successful activity gives PX21223 for ordinal 5 and PX21222 otherwise, and an
            // unsuccessful one PX325.
            if (session.response == null) {
                if (detectionRequest?.challenge != null) {
                    "PX329"
                } else {
                    "PX315"
                }
            } else {
                if (appActivityData.activityType.isSuccessful()) {
                    when (appActivityData.activityType.ordinal) {
                        5 -> "PX21223"
                        else -> "PX21222"
                    }
                } else {
                    "PX325"
                }
            }
        }

        payload.putOpt(d.a(15), responseType)
        payload.putOpt(d.a(16), activityTelemetry)

        // The brackets make the payload a one-element JSON array, which is Base64-encoded from its
        // UTF-8 bytes.
        val encodedPayload = Base64.getEncoder().encodeToString("[$payload]".toByteArray())

        // params
        val params = JSONObject().apply {
            putOpt(d.a(6), encodedPayload)
            putOpt(d.a(3), appActivityData.appKey)
            putOpt(d.a(9), session.instance)
            putOpt(d.a(4), "mobile")
            // Sent as fixed strings on every activity request.
            putOpt(d.a(5), "22")

            // An explicit userId wins; otherwise the session response identifier is used, and if
            // neither exists the key is left out.
            appActivityData.userId?.let { id ->
                putOpt(d.a(7), id)
            }
                ?: session.response?.identifier?.let { id -> putOpt(d.a(7), id) }

            appActivityData.thirdParty?.let {
                putOpt(
                    d.a(8),
                    it
                )
            }

            // custom params
            session.customParams.onEach { (key, value) ->
                putOpt(key.replace("custom_param", d.a(19)), value)
            }
        }

        // Joins key=value pairs in the order params.keys() returns them, each key and value
        // form-URL-encoded.
        var queryParams = ""
        params.keys().forEach { key ->
            if (queryParams.isNotEmpty())
                // The separator t.a(2) goes only between pairs, never before the first one.
                queryParams += t.a(2)
            queryParams += "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(params[key].toString(), "UTF-8")}"
        }

        // headers
        val headers = hashMapOf<String, String>()
        hashMapOf<String, String>().apply {
            // A one-entry map is built and copied into headers, which then hold e.e(3) mapped to
            // k.b(EvreRen) and e.e(1) mapped to k.a(2).
            put(coil.network.e.e(3), androidx.collection.k.b(EvreRen))
        }
            .onEach { (key, value) ->
                headers[key] = value
            }
        headers[coil.network.e.e(1)] = androidx.collection.k.a(2)
        // Retry attributes are turned on only for the PX325 case, an unsuccessful activity in a
        // session that already has a response.
        val shouldRetry = payload.optString(d.a(15)) == "PX325"

        // http request
        return this.sendHttpRequest(
            url = baseUrl,
            httpType = 2,
            headers = headers,
            body = queryParams,
            enableRetry = shouldRetry
        ).body<String>().parseChallengeResponse()
    }

    /**
     * Any exception from parsing or from the ChallengeResponse constructor is logged when an app
     * id and service context exist, then replaced by a generic INTERNAL_ERROR exception that does
     * not carry the original.
     */
    private fun String.parseChallengeResponse(): ChallengeResponse {
        try {
            return ChallengeResponse(JSONObject(this))
        } catch (e: Exception) {
            hashMapOf(
                LogKey.keyOf(1) to "failed to decode token. response = $this",
                LogKey.keyOf(2) to (e.message ?: "<unknown exception>")

            ).let { logParams ->
                androidx.customview.poolingcontainer.a_2.b_4?.let { appId ->
                    PXSessionsManager.serviceContext?.let { context ->
                        val infoMsg = JSONObject().apply {
                            logParams.onEach { (key, value) ->
                                putOpt(key, value)
                            }
                        }

                        // The log gets freshly detected device and app data built from the service
                        // context, not the data of the failed request.
                        val logDeviceDetection = DeviceDetector(null, DeviceInfoProvider()).detect(context)
                        val logAppDetection = with(context) {
                            val packageName = applicationContext.packageName
                            val appInfo = applicationInfo
                            val applicationName =
                                if (appInfo.labelRes == 0) appInfo.nonLocalizedLabel.toString() else getString(appInfo.labelRes)
                            val appVersion = packageManager.getPackageInfo(getPackageName(), 0).versionName
                            AppDetection(
                                packageName,
                                applicationName,
                                appVersion,
                                EvreRen.sdkVersion(),
                                InstantApps.getPackageManagerCompat(this).isInstantApp
                            )
                        }

                        // The log call runs in its own coroutine, so the throw below does not wait
                        // for it and nothing here observes whether it succeeds.
                        CoroutineScope(kotlinx.coroutines.U.a).launch {
                            PXLogger.log(
                                appId = appId,
                                infoMsg = infoMsg,
                                deviceDetection = logDeviceDetection,
                                appDetection = logAppDetection
                            )
                        }
                    }
                }
            }
            // Reached whether or not logging was started, so a bad response always ends in this
            // exception.
            throw Exception(EvreRenErrorCode.INTERNAL_ERROR.message())
        }
    }

    // endregion

    // region Http request

    // httpType: 1 = GET, 2 = POST
    suspend fun sendHttpRequest(
        url: String,
        httpType: Int,
        headers: HashMap<String, String>,
        body: String?,
        enableRetry: Boolean = false,
    ): HttpResponse {
        return when (httpType) {
            1 -> {
                httpClient.request {
                    url(url)
                    this.headers.apply {
                        // Ktor's append adds a value, so a header the client already sets gains a
                        // second value instead of being replaced.
                        headers.forEach { (key, value) -> append(key, value) }
                    }
                    this.method = HttpMethod.Get
                }
            }
            2 -> {
                httpClient.request {
                    url(url)
                    // POST requires a body; a null body throws a NullPointerException here.
                    setBody<Any>(body!!)
                    this.headers.apply {
                        headers.forEach { (key, value) -> append(key, value) }
                    }
                    if (enableRetry) {
                        // Stores the current time and the two constants 10000L and 300000L under
                        // three attribute keys on this request only; nothing in this file reads
                        // them.
                        attributes.apply {
                            this.put(
                                AttributeKey(androidx.camera.camera2.internal.compat.workaround.s.a(1)),
                                System.currentTimeMillis()
                            )
                            this.put(AttributeKey(androidx.camera.camera2.internal.compat.workaround.s.a(2)), 10000L)
                            this.put(AttributeKey(androidx.camera.camera2.internal.compat.workaround.s.a(3)), 300000L)
                        }
                    }
                    this.method = HttpMethod.Post
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // endregion

    // region Collector error client request

    suspend fun sendClientError(
        appKey: String,
        errorMessage: String,
        isCustomMode: Boolean,
        deviceDetection: DeviceDetection,
        appDetection: AppDetection
    ) {

        // Describes the error, with isCustomMode sent as the d.a(1)/d.a(2) flag pair and device
        // and SDK details attached.
        val errJSON = JSONObject().apply {
            putOpt(d.a(58), errorMessage)
            putOpt(d.a(59), if (isCustomMode) d.a(1) else d.a(2))
            putOpt(d.a(4), androidx.collection.k.b(EvreRen))
            putOpt(d.a(9), appKey)
            putOpt(d.a(24), appDetection.sdkVersion)
            putOpt(d.a(26), deviceDetection.sensorY)
            putOpt(d.a(21), deviceDetection.deviceBrand)
            putOpt(d.a(23), d.a(14))
        }

        androidx.datastore.preferences.b.b()
        // The whole error JSON is URL-encoded into one query value, so no request body is needed.
        val escapedUrl = URLEncoder.encode(errJSON.toString(), "UTF-8")
        // Unlike the activity request, the host comes from appKey, so appKey "xyz" targets
        // collector-xyz.evreren.net; only the JSON value is encoded, the parameter names are
        // inserted as-is.
        val url = "https://" + "collector-%@.".replace("%@", appKey) + "evreren.net/api/v1/collector/clientError" +
                t.a(1) + d.a(17) + "=0" + t.a(2) + d.a(18) + "=" + escapedUrl

        // headers
        val headers = hashMapOf<String, String>()
        hashMapOf<String, String>().apply {
            // Only one header is sent here, without the second header the activity request adds.
            put(coil.network.e.e(3), androidx.collection.k.b(EvreRen))
        }
            .onEach { (key, value) ->
                headers[key] = value
            }

        // http request
        this.sendHttpRequest(
            url = url,
            httpType = 1,
            headers = headers,
            body = null
        )
    }

    // endregion

}
