/*
 * Checks that DriverInteractor answers repeat driver reads without reaching the server until a
 * remote read, and that it stores the remote result on the device. A MockWebServer hands out a new
 * first name for each driver request and counts those requests, so the returned name and the count
 * together show where each read came from. The app's real repositories and Retrofit services share
 * one OkHttp cache and one SharedPreferences file, so the interactor, its CacheRepository and the
 * HTTP client all see the same cached response.
 */
package com.miroro.sparkdriver.features.driver

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress

/**
 * The driver is read from the orchestrator (a MockWebServer on loopback) through the app's HTTP
 * cache and kept on the device; a remote read empties the cache first, so it reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class DriverInteractorTest {

    /**
     * Each request that reaches the server takes the next name. A third such request would find
     * the deque empty, and removeFirst would throw.
     */
    private val names = ArrayDeque(listOf("Ann", "Bea"))
    /**
     * Counts only the requests that reach the server. Answers that the OkHttp cache serves itself
     * never arrive here.
     */
    private var driverCalls = 0
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // A driver read gets a body with the next name and a one-hour max-age, which lets
            // OkHttp cache it. Other paths, such as analytics events, get an empty default
            // response and are not counted.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/api/driver/get")) {
                    driverCalls++
                    MockResponse().setHeader("Cache-Control", "max-age=3600").setBody(
                        """{"payload":{"driverUserId":"d1","driverUUID":"u1","firstName":"${names.removeFirst()}","market":"m1","driverType":"regular","batchingPreference":"MANUAL_ACCEPT"}}""")
                } else MockResponse()
        }
        // Port 0 lets the system pick a free port on the loopback address.
        start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aCachedDriverIsReusedUntilARemoteReadEmptiesTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("driver-test", 0)
        // The stored driver has no firstName, so any name the interactor returns must have come
        // from the server.
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular","batchingPreference":"MANUAL_ACCEPT"}""").commit()
        // The HTTP client and the CacheRepository below share this one 1 MiB cache, so emptying it
        // through the repository changes what the client can serve.
        val cache = Cache(File(app.cacheDir, "driver-test"), 1024 * 1024)
        val retrofit = RestClient(Gson(), server.url("/").toString(), OkHttpClient.Builder().cache(cache).build()).retrofit
        // Analytics posts to the same mock server, whose dispatcher answers those posts without
        // counting them.
        val analytics = loopbackAnalytics(app, prefs, server.url("/events").toString())
        val pxManager = PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        val authentication = AuthenticationRepository(
            RemoteAuthenticationData(retrofit.create(UnauthenticatedApiService::class.java), pxManager,
                retrofit.create(UnauthenticatedOrchestratorApiService::class.java)),
            LocalAuthenticationData(prefs), RefreshTimeRepository(prefs), TokenAnalyticsManager(analytics)
        )
        val interactor = DriverInteractor(
            DriverRepository(prefs, Gson()), CacheRepository(cache), authentication,
            retrofit.create(OrchestratorApiService::class.java), SparkNowRepository(prefs), DriverAnalyticsManager(analytics)
        )

        assertEquals("Ann", interactor.getDriver(true).blockingGet().firstName)
        assertEquals("Ann", interactor.getDriverState().blockingGet().firstName)
        // Two reads but one request: the second read of "Ann" never reached the server.
        assertEquals(1, driverCalls)

        assertEquals("Bea", interactor.getRemoteDriver().blockingGet().firstName)
        // "Bea" and a count of 2 show that this read went past the cached "Ann" response.
        assertEquals(2, driverCalls)
        // A fresh repository over the same preferences reads back "Bea", so the remote read stored
        // the new driver.
        assertEquals("Bea", DriverRepository(prefs, Gson()).driver!!.firstName)
    }
}
