/*
 * Each test queues one scripted answer on the loopback server, runs a worker built by submit over
 * the shared Retrofit client, Moshi instance, fallback controller and data collector, then checks
 * the result type and the request the server recorded. These are instance fields, and JUnit makes
 * a new instance for each test, so the fallback switch set in one test does not carry into
 * another. Inside a test the response must be enqueued before submit, because submit blocks until
 * the worker's first result arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.ui.network

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.internal.network.ApiConfig
import com.jalrador.sdk2.inquiry.network.ErrorResponse
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetAddress

/**
 * Submitting a UI step: the worker sends the step's field values for the pressed component to the
 * inquiry API (a MockWebServer on loopback, at the base URL of the SDK's ApiConfig) and hands back
 * done, the component errors the server names, or a failure with its network error.
 */
@RunWith(RobolectricTestRunner::class)
class UiTransitionWorkerTest {
    /**
     * Port 0 lets the system pick a free port, and the server starts while this field is
     * initialised, so apiConfig below can already read its URL.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * Moshi tries adapters in the order they are added, so the two custom ones take precedence
     * over KotlinJsonAdapterFactory for the types they handle.
     */
    private val moshi = Moshi.Builder()
        .add(ComponentParam.Adapter)
        .add(UiComponentError.Companion)
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The URL of "/" ends in a slash, which Retrofit requires of a base URL.
     */
    private val apiConfig = ApiConfig("session-token", server.url("/").toString())
    private val client = Retrofit.Builder()
        .baseUrl(apiConfig.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(NetworkClient::class.java)
    /**
     * The controller shares this client; the last test switches fallback mode on through this same
     * instance before submitting.
     */
    private val fallbackMode = FallbackModeController(client)
    private val dataCollector = DataCollector()
    /**
     * One string value and one boolean value, so the posted body shows that each kind keeps its
     * JSON type.
     */
    private val fields = mapOf(
        "name_first" to ComponentParam.StringValue("Ann"),
        "consent" to ComponentParam.BooleanValue(true),
    )

    @After
    fun stop() = server.shutdown()

    /**
     * runBlocking waits on the worker's flow, and first() takes its first emission and stops
     * collecting, so each call gives one result.
     */
    private fun submit(): UiTransitionWorker.UiTransitionResult = runBlocking {
        UiTransitionWorker(
            inquiryId = "inq_1",
            sessionToken = apiConfig.sessionToken,
            stepName = "start",
            component = SubmitButtonComponent(UiComponentConfig.SubmitButton("continue")),
            componentParams = fields,
            transitionApi = client,
            moshi = moshi,
            dataCollection = dataCollector,
            fallbackMode = fallbackMode,
        ).run().first()
    }

    @Test
    fun submittedStepIsPostedAndRecorded() {
        // An empty JSON object with the default status 200 is enough for the done result.
        server.enqueue(MockResponse().setBody("{}"))

        assertTrue(submit() is UiTransitionWorker.UiTransitionResult.UiTransitionDone)

        // Blocks until the request the worker sent has been recorded.
        val request = server.takeRequest()
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", request.path)
        assertEquals("session-token", request.getHeader("Authorization"))
        val body = JSONObject(request.body.readUtf8())
        val sent = body.getJSONObject("data").getJSONObject("attributes").getJSONObject("fields")
        assertEquals("Ann", sent.getString("name_first"))
        assertEquals(true, sent.getBoolean("consent"))
        assertEquals("continue", body.getJSONObject("meta").getString("componentName"))
        assertEquals("start", body.getJSONObject("meta").getString("stepName"))
        // The collector holds the step name together with the same field values that were posted.
        assertEquals(listOf(UiStepData("start", fields)), dataCollector.steps)
    }

    @Test
    fun componentErrorsComeBackForTheStep() {
        // Status 422 with componentErrors keyed by field name is the answer that yields
        // UiTransitionErrors rather than a failure.
        server.enqueue(
            MockResponse().setResponseCode(422).setBody(
                """{"errors":[{"message":"invalid","componentErrors":{"name_first":
                   {"component":"name_first","subcomponent":null,"message":"is required"}}}]}"""
            )
        )

        // The cast is itself the check: any other result type throws and fails the test.
        val result = submit() as UiTransitionWorker.UiTransitionResult.UiTransitionErrors

        assertEquals(
            listOf(UiComponentError.UiInputComponentError("name_first", null, "is required")),
            result.errors,
        )
        // The step is recorded before the answer, so a refused step is kept too.
        assertEquals(1, dataCollector.steps.size)
    }

    @Test
    fun otherErrorsFailWithTheServersError() {
        // A 409 whose error type string selects the InconsistentTransitionError case; title and
        // details fill it.
        server.enqueue(
            MockResponse().setResponseCode(409).setBody(
                """{"errors":[{"type":"inconsistent_transition","title":"Out of date","details":"reload"}]}"""
            )
        )

        val result = submit() as UiTransitionWorker.UiTransitionResult.UiTransitionFailure

        // There is no message; the detail travels in networkErrorInfo instead.
        assertNull(result.message)
        assertEquals(409, result.networkErrorInfo.code)
        assertEquals(
            ErrorResponse.Error.InconsistentTransitionError("Out of date", "reload"),
            result.networkErrorInfo.responseError,
        )

        // A body that is no error response still fails, with the status alone.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))
        // A second submit sends a second request, which gets the response enqueued just above,
        // since the first one has been used.
        val down = submit() as UiTransitionWorker.UiTransitionResult.UiTransitionFailure
        assertEquals(500, down.networkErrorInfo.code)
        assertNull(down.networkErrorInfo.responseError)
    }

    @Test
    fun fallbackModeSendsTheStepWithoutTheSessionToken() {
        // Switched on before the worker is built, so the request goes out in fallback mode.
        fallbackMode.setFallbackMode(true)
        server.enqueue(MockResponse().setBody("{}"))

        assertTrue(submit() is UiTransitionWorker.UiTransitionResult.UiTransitionDone)

        val request = server.takeRequest()
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", request.path)
        // The path is the same as in the normal case; only the Authorization header is absent.
        assertNull(request.getHeader("Authorization"))
    }
}
