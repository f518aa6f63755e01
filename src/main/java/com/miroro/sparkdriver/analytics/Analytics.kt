/*
 * Builds Anivia events and sends them through the tracker after stamping each with device,
 * network, feature-flag and locale context. Callers create an event with buildEvent or
 * buildErrorEvent, add their own fields, then pass it to track, which moves the work onto the IO
 * scheduler. Error events derive the endpoint, status code, message and response body from the
 * Throwable, reading HTTP details only when it is a DefaultException. The tracker is configured
 * and initialized in init, before any event can be sent.
 */
package com.miroro.sparkdriver.analytics

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ServiceErrorResponse
import com.miroro.sparkdriver.data.model.common.DefaultException
import com.miroro.sparkdriver.extensions.peekBody
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.lanletra.anivia.Event as AniviaEvent
import com.lanletra.anivia.EventTracker as AniviaTracker
import com.lanletra.anivia.EventInsertTask
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.UndeclaredThrowableException
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import okhttp3.Response

@SuppressLint("CheckResult")
open class Analytics(
    private val aniviaTracker: AniviaTracker, private val networkUtils: NetworkUtils,
    private val resources: Resources, private val analyticsCommon: AnalyticsCommon,
    private val featureFlagProvider: FeatureFlagProvider,
    private val appStatusRepository: AppStatusRepository, private val logger: LoggerContract
) {

    companion object {
        // used when a value doesn't apply to the given exception
        @JvmStatic
        val NOT_APPLICABLE = "N/A"
    }

    init {
        aniviaTracker.config.clientName = "spark_ca"
        aniviaTracker.initialize()
    }

    /**
     * Runs on the IO thread from track, so connectivity, app state, font scale and locale are read
     * when the event is sent, not when it was built. The stamped event is then queued on the
     * tracker's executor as an EventInsertTask.
     */
    private fun dispatchTrackEvent(event: AniviaEvent) {
        event.apply {
            putAll(analyticsCommon.commonAttributes)
            putBoolean("isChainingFlow", featureFlagProvider.isChainingTripModelEnabled)
            putBoolean(
                "isHomeRedesignEnabled",
                featureFlagProvider.isHomeRedesignEnabled
            )
            putValue(mode, "mode")
            putValue(fontScale, "fontScale")
            putValue(isDeviceScreenZoomed, "deviceZoomed")
            putString("appState", appState)
            putString("language", Locale.getDefault().displayLanguage)
            putString("country", Locale.getDefault().country)
        }
        aniviaTracker.executor.execute(EventInsertTask(aniviaTracker, event))
    }

    private val appState
        get() = if (appStatusRepository.isAppInForeground()) "foreground" else "background"

    private val fontScale
        get() = resources.configuration.fontScale

    private val mode
        get() = if (networkUtils.isInternetConnected()) "Online" else "Offline"

    /**
     * True when the current density differs from the device's stable density, for example 480
     * against 420 after the user enlarges the display size.
     */
    private val isDeviceScreenZoomed
        get() = resources.displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE

    fun buildEvent(event: String, action: String) = AniviaEvent(event).apply {
        putString("action", action)
    }

    fun buildEvent(event: String, action: String, sourceScreen: SourceScreen) =
        AniviaEvent(event).apply {
            putString("action", action)
            putString("source", sourceScreen.name)
        }

    /**
     * A ServiceErrorResponse wins over the raw response, and with neither the body is empty. The
     * last branch is reached only with a non-null response, and a failing peekBody yields text
     * marked "CAUTION" with the root cause message instead of throwing.
     */
    fun getBodyFromResponse(response: Response?, serviceErrorResponse: ServiceErrorResponse? = null) =
        when {
            serviceErrorResponse == null && response == null -> ""
            serviceErrorResponse != null -> serviceErrorResponse.toString()
            else -> try {
                response!!.peekBody()
            } catch (e: Exception) {
                "CAUTION: BODY READ ERROR: ${getRootCauseMessage(e)}"
            }
        }

    /**
     * Same preference as the public overload, but the parameter order is swapped and the try also
     * covers toString on the error response.
     */
    private fun getBodyFromResponse(serviceErrorResponse: ServiceErrorResponse?, response: Response?): String =
        try {
            serviceErrorResponse?.toString()
                ?: if (response != null) response.peekBody() else ""
        } catch (e: Exception) {
            "CAUTION: BODY READ ERROR: ${getRootCauseMessage(e)}"
        }

    private fun getBodyFromException(exception: Throwable): String {
        return if (exception is DefaultException) {
            getBodyFromResponse(exception.serviceErrorResponse, exception.response)
        } else
            NOT_APPLICABLE
    }

    private fun getEndpoint(exception: Throwable) = when (exception) {
        is DefaultException -> {
            try {
                URL(exception.url).path
            } catch (e: MalformedURLException) {
                exception.url
            }
        }
        else -> NOT_APPLICABLE
    }

    private fun getRootCauseMessage(ex: Throwable): String? {
        return getRootCauseThrowable(ex).message
    }

    /**
     * Unwraps only one level: an UndeclaredThrowableException gives its cause, or itself when it
     * has none, and any other Throwable is returned as is.
     */
    private fun getRootCauseThrowable(ex: Throwable) =
        if (ex is UndeclaredThrowableException) ex.cause ?: ex else ex

    /**
     * Null for errors that are not DefaultException or when no response is attached.
     */
    private fun getStatusCode(exception: Throwable) =
        (exception as? DefaultException)
            ?.response
            ?.code


    /**
     * actionDescription and statusCode stay null when not supplied or not available, and non-HTTP
     * errors get "N/A" for endpoint and response data.
     */
    private fun setupErrorMap(exception: Throwable, actionDescription: String? = null) = mapOf(
        "endpoint" to getEndpoint(exception),
        "actionDescription" to actionDescription,
        "errorMessage" to getErrorMessage(exception),
        "responseData" to getBodyFromException(exception),
        "statusCode" to getStatusCode(exception)
    )

    fun buildErrorEvent(exception: Throwable, eventType: String, actionDescription: String? = null) =
        buildEvent(eventType, "error").apply {
            putAll(
                setupErrorMap(exception, actionDescription)
            )
        }

    /**
     * For a DefaultException with code 404 and response message "missing", this returns "Not
     * Found: missing", and other codes keep the bare message. With no response the message is
     * null, and the return inside run exits this function with the root message of the cause, or
     * else of the exception itself.
     */
    fun getErrorMessage(exception: Throwable): String? {
        return when (exception) {
            is DefaultException -> {
                var message = exception.response?.message
                when (exception.response?.code) {
                    400 -> message = "Bad Request: $message"
                    401 -> message = "Unauthorized: $message"
                    403 -> message = "Forbidden: $message"
                    404 -> message = "Not Found: $message"
                    500 -> message = "Internal Server Error: $message"
                    503 -> message = "Service Unavailable: $message"
                }
                message
                    ?: run {
                        // Fallback to cause if available, else top-level message
                        return exception.cause?.let { getRootCauseMessage(it) }
                            ?: getRootCauseMessage(exception)
                    }
            }
            else -> {
                getRootCauseMessage(exception)
            }
        }
    }

    /**
     * Updates the shared common attributes, so every event dispatched afterward carries this
     * driver's fields.
     */
    fun setDriverInfo(driver: Driver) {
        analyticsCommon.setDriverInfo(driver)
    }

    /**
     * Failures while stamping or queuing the event go to the subscriber's error callback and are
     * logged under "ANIVIA_LOGGER" rather than reaching the caller.
     */
    fun track(event: AniviaEvent) {
        Completable.fromCallable { dispatchTrackEvent(event) }.subscribeOn(Schedulers.io())
            .subscribe({ }, {
                logger.printErrorLog("ANIVIA_LOGGER", it)
            })
    }
}
