/*
 * Builds the resources-hub sign-in path the way the app assembles it, then checks how it caches
 * and fails. setUp wires an event tracker posting to a second loopback server, Analytics over
 * shared preferences, an initialized PXManager, an OkHttp client with EvreRenInterceptor, and a
 * Retrofit OrchestratorApiService under /orchestrator/. The remote source gets both the service
 * and the PXManager, and the repository puts a local source in front of it. The first test shows
 * that a successful answer is fetched once and then reused. The second test shows that a blocked
 * answer whose challenge is cancelled fails the call once, and the failure is not cached.
 */
package com.miroro.sparkdriver.data.driverResources

import android.net.ConnectivityManager
import com.google.gson.Gson
import com.lanletra.anivia.AniviaConfig
import com.lanletra.anivia.EventTracker
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.AnalyticsCommon
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.rest.EvreRenInterceptor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The resources hub sign-in as the app joins it: repository, remote source (with the captcha rule)
 * and OrchestratorApiService behind the bot-protection interceptor, answered by a MockWebServer on
 * loopback. A second server takes the analytics events.
 */
@RunWith(RobolectricTestRunner::class)
class DriverResourcesRepositoryTest {

    /**
     * This server has no dispatcher, so it answers from the queue. Each test enqueues exactly the
     * responses it expects to be requested.
     */
    private val server = MockWebServer()
    /**
     * Takes the analytics traffic, so the events never mix with the request counts on the main
     * server.
     */
    private val events = MockWebServer()
    private lateinit var repository: DriverResourcesRepository
    /**
     * The third value is the market, and the first test looks for it as driverMarket in the sent
     * body.
     */
    private val request = ResourceHubRedirectionRequest("user-1", "driver-1", "market-7")

    @Before
    fun setUp() {
        server.start(InetAddress.getLoopbackAddress(), 0)
        // Every event post gets an empty 200, so the tracker's sends complete.
        events.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        events.start(InetAddress.getLoopbackAddress(), 0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("resources-test", 0)
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
        // The builder's fields are set inside run, and the config is then built from that same
        // builder.
        val tracker = EventTracker(app, OkHttpSender(OkHttpClient()), AniviaConfig.Builder().run {
            secretProfile = "aniviadb-resources-test"
            url = events.url("/events").toString()
            AniviaConfig(this)
        })
        // One logger is shared by Analytics and PXManager.
        val logger = LogMessagesUtilV2(TimberWrapper())
        val analytics = Analytics(
            tracker, NetworkUtils(app.getSystemService(ConnectivityManager::class.java)), app.resources,
            AnalyticsCommon(DriverRepository(prefs, Gson()), DeviceRepository(prefs)),
            FeatureFlagProvider(FeatureFlagRepository(prefs)), AppStatusRepository(prefs), logger
        )
        val pxManager = PXManager(PXWrapper(app), logger, EvreRenAnalyticsManager(analytics))
        // The manager is initialized with the application before any request goes through the
        // interceptor built below.
        pxManager.initialize(app)
        // Every call of the service passes through this interceptor, which holds the same
        // PXManager the remote source uses.
        val client = OkHttpClient.Builder().addInterceptor(EvreRenInterceptor(pxManager)).build()
        // The base URL ends with /orchestrator/, so the service's relative paths land under it, as
        // the path assertion below shows.
        val service = RestClient(Gson(), server.url("/orchestrator/").toString(), client).retrofit
            .create(OrchestratorApiService::class.java)
        repository = DriverResourcesRepository(
            DriverResourcesRemoteDataSource(service, pxManager), DriverResourcesLocalDataSource()
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
        events.shutdown()
    }

    @Test
    fun theRedirectionIsFetchedOnceAndThenServedFromTheCache() {
        // Only one response is queued, so the count check below can only pass if the second call
        // never reaches the server.
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"url":"https://hub.example/s/abc","uuid":"u-9"}}"""))

        val first = repository.getRedirectionUrl(request).blockingGet()
        val second = repository.getRedirectionUrl(request).blockingGet()

        assertEquals("https://hub.example/s/abc", first.url)
        // The second call yields the same result without a request, so it was served by the local
        // source.
        assertEquals(first, second)
        // takeRequest() returns the first recorded request, which is the only one.
        val sent = server.takeRequest()
        assertEquals("/orchestrator/api/dsep/v1/vendor/authentication", sent.path)
        // The market from the request object goes into the JSON body as driverMarket.
        assertTrue(sent.body.readUtf8().contains("\"driverMarket\":\"market-7\""))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aBlockedAnswerShowsTheChallengeAndACancelledOneFailsTheCallWithoutRetryOrCaching() {
        // The body has blockCookies and no status or payload, which is the blocked shape this test
        // relies on.
        server.enqueue(MockResponse().setBody("""{"blockCookies":[{"name":"_px3","value":"v"}]}"""))

        // awaitDone bounds the wait at 10 seconds, so a challenge that never resolves cannot hang
        // the test.
        val error = repository.getRedirectionUrl(request).test().awaitDone(10, TimeUnit.SECONDS).errors().single()

        assertEquals("request was blocked by PX and challenge was cancelled", error.message)
        // A single request shows that the call was not retried after the challenge was cancelled.
        assertEquals(1, server.requestCount)
        // The new answer has a different URL, so a cached value could not pass the next assertion.
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"url":"https://hub.example/s/new"}}"""))
        // The call reaches the server again, so the earlier failure left nothing in the cache.
        assertEquals("https://hub.example/s/new", repository.getRedirectionUrl(request).blockingGet().url)
    }
}
