/*
 * Places NetworkErrorHandlerInterceptor in an OkHttpClient, with one MockWebServer for the API and
 * another for analytics whose dispatcher answers every post. The two queued API answers are used
 * in order: first a 409 with an error body, then a 200. Afterwards postedEvent scans the analytics
 * batches until it finds the error event, whose fields are then checked.
 */
package com.miroro.sparkdriver.rest.exceptions

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The error handler as the app's clients use it: an unsuccessful answer with the service's error
 * body becomes the app's DefaultHttpException and an "apiMetrics" error event on the analytics
 * path; a successful answer passes through. Both servers run on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorHandlerInterceptorTest {

    private val api = MockWebServer()
    private val events = MockWebServer()

    @Before
    fun start() {
        api.start(InetAddress.getLoopbackAddress(), 0)
        // A dispatcher that answers every request with an empty 200 lets any number of analytics
        // posts succeed, unlike a fixed queue of responses.
        events.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        events.start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun stop() {
        api.shutdown()
        events.shutdown()
    }

    /**
     * Reads up to ten posted batches, each a JSON array, and returns the first event that matches.
     * takeRequest waits up to ten seconds per batch, and the !! fails the test if no batch
     * arrives.
     */
    private fun postedEvent(matches: (JSONObject) -> Boolean): JSONObject {
        repeat(10) {
            val posted = JSONArray(events.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8())
            for (i in 0 until posted.length()) {
                posted.getJSONObject(i).takeIf(matches)?.let { return it }
            }
        }
        // fail always throws; the extra throw is there only because the function must return a
        // non-null value.
        fail("no matching event posted")
        throw AssertionError()
    }

    @Test
    fun anErrorBodyBecomesTheAppsHttpExceptionAndIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = loopbackAnalytics(app, app.getSharedPreferences("errors-test", 0), events.url("/events").toString())
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkErrorHandlerInterceptor(Gson(), NetworkAnalyticsManager(analytics)))
            .build()
        api.enqueue(MockResponse().setResponseCode(409).setBody("""{"errorCode":"OFFER_TAKEN","errorDescription":"Taken"}"""))
        api.enqueue(MockResponse().setBody("""{"status":"OK"}"""))
        fun call(path: String) = client.newCall(Request.Builder().url(api.url(path)).build()).execute()

        // The interceptor throws instead of returning the 409 response, and the exception keeps
        // both the parsed error body and the raw response.
        val error = assertThrows(DefaultHttpException::class.java) { call("/api/offers/accept") }
        assertEquals("OFFER_TAKEN", error.serviceErrorResponse?.errorCode)
        assertEquals(409, error.response?.code)
        // A 200 passes through as a normal response, and use closes it.
        call("/api/offers").use { assertEquals(200, it.code) }

        // Events are matched by action because a posted batch can hold several events.
        val event = postedEvent { it.optString("action") == "error" }
        assertEquals("apiMetrics", event.getString("name"))
        assertEquals("/api/offers/accept", event.getString("endpoint"))
        assertEquals(409, event.getInt("statusCode"))
    }
}
