/*
 * Adds service, device, app, tenant and locale headers to each request, plus optional EvreRen,
 * chaining, auth, driver and signature headers, then proceeds with the rebuilt request. intercept
 * reads one timestamp up front and reuses it for WM_CONSUMER.INTIMESTAMP, the signed values and
 * the encoder analytics events. For the signature, captureHeaderInfo gathers indexed values, and
 * getSecurityHeader passes them with PATTERN and the server public key to the Encoder. Encoder
 * analytics are posted only when the feature flag allows. Every header is set with addHeader,
 * which appends rather than replaces.
 */
package com.miroro.sparkdriver.rest

import android.content.Context

import com.miroro.spark.encodeutil.Encoder
import com.miroro.spark.encodeutil.data.EncodeInfo
import com.miroro.spark.encodeutil.data.EncodeRequest
import com.miroro.sparkdriver.analytics.EncoderAnalytics
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.name
import com.miroro.sparkdriver.data.model.restheaders.Service
import com.miroro.sparkdriver.rest.wrapper.RestHeadersFeatureFlagManager
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories
import com.miroro.sparkdriver.rest.wrapper.RestHeadersResourceWrapper
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.HardwareUtil
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.BuildWrapper
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val DEVICE_TYPE_ANDROID = "Android"
/**
 * Passed unchanged as the pattern argument of each EncodeRequest built for the x-signature header.
 */
private const val PATTERN = "1246"

class RestHeadersRequestInterceptor(
    private val localAuthenticationData: LocalAuthenticationData,
    private val service: Service,
    private val context: Context,
    private val encoder: Encoder,
    private val analytics: EncoderAnalytics,
    repositories: RestHeadersRepositories,
    utils: RestHeadersUtilDependencies,
    wrappers: RestHeadersWrappers,
    private val shouldAddChainingHeaders: Boolean = false
) : Interceptor {

    private val deviceRepository: DeviceRepository = repositories.device
    private val configVersionRepository: ConfigVersionRepository = repositories.configVersion
    private val driverRepository: DriverRepository = repositories.driver
    private val hardwareUtil: HardwareUtil = utils.hardware
    private val dateUtils: DateUtilsWrapper = utils.date
    private val locationUtils: LocationUtils = utils.location
    private val deviceUtil: DeviceUtil = utils.deviceUtil
    private val pxManager: PXManager = wrappers.pxManager
    private val build: BuildWrapper = wrappers.buildWrapper
    private val timeZone: TimeZoneWrapper = wrappers.timeZoneWrapper
    private val resources: RestHeadersResourceWrapper = wrappers.resourcesWrapper
    private val featureFlagManager: RestHeadersFeatureFlagManager = wrappers.featureFlagManager

    /**
     * Two location and root checks joined by a pipe, sent as entry 11 of the signed values.
     */
    private fun appendDeviceInfo(): String {
        return "${locationUtils.isLastKnownLocationSourceNonValid()}|${deviceUtil.isLastKnownDeviceRootedInfo()}"
    }

    private fun buildUserAgent(): String {
        return "SPARK/${build.versionName} (${build.deviceModel}; Android ${build.osVersionType})"
    }

    /**
     * Keys 1 to 11 form the encoder input. Keys 4 and 9 both hold the Android constant, and key 8
     * is the same timestamp sent in WM_CONSUMER.INTIMESTAMP.
     */
    private fun captureHeaderInfo(timeStamp: String): Map<Int, String> {
        val headerInfo = HashMap<Int, String>()
        headerInfo[1] = resources.wmTenantId
        headerInfo[2] = deviceRepository.fingerprint
        headerInfo[3] = build.deviceManufacturer
        headerInfo[4] = DEVICE_TYPE_ANDROID
        headerInfo[5] = build.versionName
        // With no driver stored, entries 6 and 7 become empty strings rather than being left out.
        headerInfo[6] = driverRepository.driver?.driverUserId ?: ""
        headerInfo[7] = driverRepository.driver?.market ?: ""
        headerInfo[8] = timeStamp
        headerInfo[9] = DEVICE_TYPE_ANDROID
        headerInfo[10] = build.osVersionType
        headerInfo[11] = appendDeviceInfo()
        return headerInfo
    }

    /**
     * Posts the request event before encoding, so each attempt has a request event that can be
     * paired by timestamp with either a result event or an error event. On any exception the fixed
     * fallback text is returned, so the request still goes out with an x-signature header.
     */
    private fun getSecurityHeader(
        serverPublicKey: String,
        timeStamp: String,
        headerMap: Map<Int, String>
    ): String {
        val encodeRequest = EncodeRequest(headerMap, PATTERN, serverPublicKey)
        postEncodeRequested(timeStamp)
        return try {
            val response = encoder.encode(context, build.applicationId, encodeRequest)
            postEncodeResult(timeStamp, response.info)
            response.data
        } catch (e: Exception) {
            postEncodeError(timeStamp, e)
            "GOT A PROBLEM"
        }
    }

    /**
     * The flag property is read on every call, so each encoder event checks the current value.
     */
    private fun getShouldPostEncoderLogs(): Boolean {
        return featureFlagManager.postEncoderLogsFlag
    }

    private fun postEncodeError(
        timeStamp: String,
        ex: Exception
    ) {
        if (getShouldPostEncoderLogs()) {
            analytics.postEncodeError(timeStamp, ex)
        }
    }

    private fun postEncodeRequested(timeStamp: String) {
        if (getShouldPostEncoderLogs()) {
            analytics.postEncodeRequested(timeStamp)
        }
    }

    private fun postEncodeResult(
        timeStamp: String,
        info: EncodeInfo?
    ) {
        if (getShouldPostEncoderLogs()) {
            analytics.postEncodeResult(timeStamp, info)
        }
    }

    /**
     * With no current user or a null token, no auth header is added.
     */
    private fun setAuthToken(builder: Request.Builder) {
        localAuthenticationData.getCurrentUser()?.authToken?.let { authToken ->
            builder.addHeader("WM_SEC.AUTH_TOKEN", authToken)
        }
    }

    /**
     * With no driver stored, none of these headers is added. With a driver, x-driverType is always
     * added, while USER_TYPE and WM_MARKET appear only when their values are non-null.
     */
    private fun setDriverTypeAndMarket(builder: Request.Builder) {
        driverRepository.driver?.let { driver ->
            driver.contractType?.let { contractType ->
                builder.addHeader("USER_TYPE", contractType.name)
            }
            builder.addHeader("x-driverType", driver.driverType.name())
            driver.market?.let { market ->
                builder.addHeader("WM_MARKET", market)
            }
        }
    }

    private fun setEvreRenHeaders(builder: Request.Builder) {
        pxManager.getEvreRenHeaders().forEach {
            builder.addHeader(it.key, it.value)
        }
    }

    private fun setSecurityHeader(
        builder: Request.Builder,
        timeStamp: String,
        headerMap: Map<Int, String>
    ) {
        // Without a stored public key, the encoder is never called and no x-signature header is
        // sent, although captureHeaderInfo has already run by this point.
        configVersionRepository.getPublicKey()?.let { key ->
            val securityHeader = getSecurityHeader(key, timeStamp, headerMap)
            builder.addHeader("x-signature", securityHeader)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // Read once, so every use within this request carries the same value.
        val timeStamp = dateUtils.getCurrentTimeEpoch().toString()

        // Each of these three service values is optional; a null value simply omits its header.
        service.name?.let {
            requestBuilder.addHeader("WM_SVC.NAME", it)
        }

        service.version?.let {
            requestBuilder.addHeader("WM_SVC.VERSION", it)
        }

        service.versionKey?.let {
            requestBuilder.addHeader("WM_SEC.KEY_VERSION", it)
        }

        // EvreRen headers are sent only for services that opt in.
        if (service.shouldAddEvreRenHeaders) {
            setEvreRenHeaders(requestBuilder)
        }

        requestBuilder.addHeader(
            "client",
            resources.client
        )
        requestBuilder.addHeader("WM_CONSUMER.ID", service.getConsumerId())
        // A new id is generated on every intercept call, so each request passing through gets its
        // own id.
        requestBuilder.addHeader(
            "WM_QOS.CORRELATION_ID",
            hardwareUtil.generateUniqueId()
        )
        requestBuilder.addHeader(
            "DEVICE_MANUFACTURER",
            build.deviceManufacturer
        )
        requestBuilder.addHeader("DEVICE_MODEL", build.deviceModel)
        requestBuilder.addHeader("DEVICE_OS", DEVICE_TYPE_ANDROID)
        requestBuilder.addHeader(
            "DEVICE_OS_VERSION",
            build.osVersionType
        )
        requestBuilder.addHeader("DEVICE_TIMEZONE", hardwareUtil.getTimeZone())
        requestBuilder.addHeader("DEVICE_TYPE", DEVICE_TYPE_ANDROID)
        requestBuilder.addHeader("INSTALLED_APP", resources.installedApp)
        requestBuilder.addHeader(
            "INSTALLED_APP_VERSION",
            build.versionName
        )
        requestBuilder.addHeader(
            "x-tenantId",
            build.tenantId
        )
        requestBuilder.addHeader("x-timeZone", timeZone.getDefaultTimeZoneId())
        requestBuilder.addHeader(
            "WM_CONSUMER.INTIMESTAMP",
            timeStamp
        )
        requestBuilder.addHeader(
            "User-Agent",
            buildUserAgent()
        )
        requestBuilder.addHeader(
            "WM_CONSUMER.IP",
            hardwareUtil.getIPAddress()
        )
        requestBuilder.addHeader(
            "WM_DEVICE_ID",
            deviceRepository.fingerprint
        )
        requestBuilder.addHeader("WM_LOCALE_ID", resources.locale)
        requestBuilder.addHeader("WM_TENANT_ID", resources.wmTenantId)

        // Fixed at construction and false by default, so only interceptors built with chaining
        // enabled send x-domain.
        if (shouldAddChainingHeaders) {
            requestBuilder.addHeader(
                "x-domain",
                resources.xDomainValue
            )
        }

        // Setting auth token
        setAuthToken(requestBuilder)

        // Setting driver type and market
        setDriverTypeAndMarket(requestBuilder)

        // Setting security header
        setSecurityHeader(requestBuilder, timeStamp, captureHeaderInfo(timeStamp))

        // The request proceeds only after the signature step has either returned the encoded value
        // or fallen back to the fixed text.
        return chain.proceed(requestBuilder.build())
    }
}
