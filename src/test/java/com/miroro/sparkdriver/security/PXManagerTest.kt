/*
 * Starts the security SDK through PXManager the way the app does and checks three things: which
 * server responses it claims, what happens to the retry signal when a challenge ends, and that
 * each outcome is posted as an analytics event. setUp builds a real Analytics chain over one
 * preference file and a MockWebServer, then leaves PXManager uninitialized. Each test either calls
 * initialize first or, in one test, checks that every call throws without it. postedEvent reads
 * the first event from the next request the server receives. The last test drives the SDK's
 * StateManager directly.
 */
package com.miroro.sparkdriver.security

import android.net.ConnectivityManager
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.api_data.ApiDataType
import com.evreren.mobile_sdk.api_data.StateManager
import com.google.gson.Gson
import com.lanletra.anivia.AniviaConfig
import com.lanletra.anivia.EventTracker
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.AnalyticsCommon
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The security SDK as the app starts it: PXManager (through PXWrapper) starts an EvreRen session
 * for the app's key and domains, asks it about the server's responses, and reports challenge
 * results to the analytics poster (a MockWebServer on loopback).
 */
@RunWith(RobolectricTestRunner::class)
class PXManagerTest {

    /**
     * The tests expect a body of this shape to be claimed by the SDK, while an ordinary status
     * body is not.
     */
    private val blockBody = """{"blockCookies":[{"name":"_px3","value":"v"}]}"""
    /**
     * The server receives the analytics posts. Each test that expects an event enqueues one
     * response for it.
     */
    private val server = MockWebServer()
    private lateinit var pxManager: PXManager

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port on loopback.
        server.start(InetAddress.getLoopbackAddress(), 0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("px-test", 0)
        // a signed-in driver: DriverRepository can't read an absent one
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
        // The event tracker posts to the server's /events path. secretProfile gives it a store of
        // its own for this test.
        val tracker = EventTracker(app, OkHttpSender(OkHttpClient()), AniviaConfig.Builder().run {
            secretProfile = "aniviadb-px-test"
            url = server.url("/events").toString()
            AniviaConfig(this)
        })
        val logger = LogMessagesUtilV2(TimberWrapper())
        // Every repository reads the same preference file, which already holds the driver record.
        val analytics = Analytics(
            tracker, NetworkUtils(app.getSystemService(ConnectivityManager::class.java)), app.resources,
            AnalyticsCommon(DriverRepository(prefs, Gson()), DeviceRepository(prefs)),
            FeatureFlagProvider(FeatureFlagRepository(prefs)), AppStatusRepository(prefs), logger
        )
        // Not initialized here, so each test chooses whether to call initialize.
        pxManager = PXManager(PXWrapper(app), logger, EvreRenAnalyticsManager(analytics))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits up to 10 seconds for the next request and returns the first object of its JSON array
     * body. If nothing arrives in time, the non-null assertion fails the test.
     */
    private fun postedEvent(): org.json.JSONObject =
        JSONArray(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONObject(0)

    @Test
    fun aBlockedResponseIsHandledAndItsCancelledChallengeIsReported() {
        server.enqueue(MockResponse())
        pxManager.initialize(RuntimeEnvironment.getApplication())

        // Right after initialize there are no headers to add.
        assertEquals(emptyMap<String, String>(), pxManager.getEvreRenHeaders())
        assertFalse(pxManager.canHandleResponse("""{"status":"OK"}"""))
        assertTrue(pxManager.canHandleResponse(blockBody))

        val retry = BehaviorSubject.create<Boolean>()
        // The SDK passes its challenge result to the callback, which forwards it to
        // processChallengeResult. For this body the retry subject ends in an error, and the event
        // reported is the exception action.
        val handled = pxManager.handleResponse(blockBody) { pxManager.processChallengeResult(it, retry) }

        assertTrue(handled)
        assertTrue(retry.hasThrowable())
        val event = postedEvent()
        assertEquals("evreRen", event.getString("name"))
        assertEquals("evreRenException", event.getString("action"))
    }

    @Test
    fun everyCallBeforeInitializeThrows() {
        // One entry for each public call, so each is checked on a manager that was never
        // initialized.
        val calls = listOf<() -> Unit>(
            { pxManager.getEvreRenHeaders() },
            { pxManager.canHandleResponse(blockBody) },
            { pxManager.handleResponse(blockBody) {} },
            { pxManager.processChallengeResult(EvreRenChallengeResult.SOLVED, BehaviorSubject.create()) }
        )
        // fail() throws AssertionError, which the catch doesn't match, so one call that doesn't
        // throw ends the test.
        calls.forEach {
            try {
                it()
                fail("expected PxNotInitializedException")
            } catch (expected: PXManager.PxNotInitializedException) {
            }
        }
    }

    @Test
    fun aSolvedChallengeSignalsOneRetryAndIsReported() {
        server.enqueue(MockResponse())
        pxManager.initialize(RuntimeEnvironment.getApplication())
        val retry = BehaviorSubject.create<Boolean>()
        // Records everything the subject emits, including completion.
        val observer = retry.test()

        pxManager.processChallengeResult(EvreRenChallengeResult.SOLVED, retry)

        // A solved challenge emits exactly one true and then completes the subject.
        observer.assertValues(true).assertComplete()
        assertEquals("evreRenCaptchaSolved", postedEvent().getString("action"))
    }

    @Test
    fun aResponseTheSdkCannotHandleGetsNoCallback() {
        pxManager.initialize(RuntimeEnvironment.getApplication())
        var called = false
        // Calls the SDK directly: a body that isn't JSON is refused and the callback never runs.
        assertFalse(EvreRen.handleResponse("not json", null) { called = true })
        assertFalse(called)
    }

    @Test
    fun aPinningErrorIsNotReplacedByAConnectionErrorAndUnknownIsIgnored() {
        // StateManager is a global singleton. A connection error and then an unknown state are set
        // after a pinning error.
        StateManager.INSTANCE.setState(ApiDataType.PINNING_ERROR)
        StateManager.INSTANCE.setState(ApiDataType.CONNECTION_ERROR)
        StateManager.INSTANCE.setState(ApiDataType.UNKNOWN)
        // Runs the tasks queued on the main looper, so any state change posted there has taken
        // effect before the read.
        ShadowLooper.idleMainLooper()
        assertEquals(ApiDataType.PINNING_ERROR, StateManager.state)
    }
}
