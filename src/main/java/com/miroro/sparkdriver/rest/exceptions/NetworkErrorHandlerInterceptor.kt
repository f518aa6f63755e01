/*
 * Wraps each OkHttp call with metrics and maps failures to the app's exception types. The request
 * is reported, sent, and its body peeked. An unsuccessful non-EvreRen response whose body parses
 * as ServiceErrorResponse is thrown as DefaultHttpException with its real status code. A transport
 * IOException becomes DefaultNetworkException, a CaptchaException is rethrown as is, and any other
 * throwable becomes DefaultUnexpectedErrorResponseException, each after an error metric with code
 * 0. Any other response is returned after a success metric.
 */
package com.miroro.sparkdriver.rest.exceptions

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager
import com.miroro.sparkdriver.data.model.ServiceErrorResponse
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.common.DefaultNetworkException
import com.miroro.sparkdriver.data.model.common.DefaultUnexpectedErrorResponseException
import com.miroro.sparkdriver.extensions.peekBody
import com.miroro.sparkdriver.extensions.unsuccessfulAndNotEvreRen
import com.miroro.sparkdriver.util.LogMessagesUtil

import java.io.IOException
import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

private val TAG = "NetworkErrorHandlerInterceptor"

class NetworkErrorHandlerInterceptor(
    private val gson: Gson,
    private val networkAnalyticsManager: NetworkAnalyticsManager
) : Interceptor {
    /**
     * Elapsed wall-clock time since the given start, used by the catch paths where no response
     * timing may exist; a start of 1000 read at 1400 gives 400 ms.
     */
    private fun getResponseTime(responseTime: Long) =
        (System.currentTimeMillis() - responseTime)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestStartTime = System.currentTimeMillis()
        val url = request.url
        val headers = request.headers
        // Metrics are keyed by the path alone, so a request to /v1/trips with ?id=3 is reported as
        // /v1/trips, and query values do not split one endpoint into many.
        val path = URL(url.toString()).path

        // Stays null when sending fails, and the wrapping exceptions then receive null.
        var response: Response? = null
        var apiSuccessResponse: ServiceErrorResponse? = null
        // No initial value is needed: every catch rethrows, so it is assigned whenever control
        // reaches the code after the try.
        var peekBody: String?
        try {
            networkAnalyticsManager.apiRequestedMetrics(path, headers.get("WM_QOS.CORRELATION_ID"))
            response = chain.proceed(request)
            peekBody = response.peekBody()
            //check error body to see if server is trying to return exception
            if (response.unsuccessfulAndNotEvreRen()) {
                // Only unsuccessful responses that are not EvreRen ones are parsed. A non-null
                // result turns the response into a DefaultHttpException below, and a parse error
                // falls into the Throwable catch.
                apiSuccessResponse = gson.fromJson(peekBody, ServiceErrorResponse::class.java)
            }
        } catch (e: IOException) {
            LogMessagesUtil.printErrorLog(TAG, e)
            val throwable = DefaultNetworkException(url.toString(), response, e)
            networkAnalyticsManager.apiErrorMetrics(
                e,
                path,
                getResponseTime(requestStartTime),
                0,
                headers.get("WM_QOS.CORRELATION_ID")
            )
            throw throwable
        } catch (captchaException: CaptchaException) {
            networkAnalyticsManager.apiErrorMetrics(
                captchaException,
                path,
                getResponseTime(requestStartTime),
                0,
                headers.get("WM_QOS.CORRELATION_ID")
            )
            throw captchaException
        } catch (t: Throwable) {
            val throwable = DefaultUnexpectedErrorResponseException(url.toString(), response, t)
            LogMessagesUtil.printErrorLog(TAG, t)
            networkAnalyticsManager.apiErrorMetrics(
                t,
                path,
                getResponseTime(requestStartTime),
                0,
                headers.get("WM_QOS.CORRELATION_ID")
            )
            throw throwable
        }

        // Uses OkHttp's own send and receive timestamps, e.g. sent at 1000 and received at 1250
        // gives 250 ms; the !! holds because each catch throws.
        val duration = response!!.receivedResponseAtMillis - response.sentRequestAtMillis
        if (apiSuccessResponse == null) {
            networkAnalyticsManager.apiSuccessMetrics(
                path,
                duration,
                response.code,
                headers.get("WM_QOS.CORRELATION_ID"),
                peekBody
            )
            return response
        } else {
            LogMessagesUtil.printLog(TAG, "Api error response: $apiSuccessResponse")
            // Thrown outside the try, so the catches never rewrap it.
            val throwable = DefaultHttpException(url.toString(), response, apiSuccessResponse)
            networkAnalyticsManager.apiErrorMetrics(
                throwable, path, duration,  response.code, headers.get("WM_QOS.CORRELATION_ID")
            )
            throw throwable
        }
    }
}
