/*
 * Wires FailsafeAuthenticator from real repositories and analytics managers over two preferences
 * files. One MockWebServer acts as both the API and the refresh endpoint, and a second one takes
 * the analytics events. The dispatcher answers by request: the refresh path returns the new token
 * t2, any request carrying t2 succeeds, and everything else gets a 401. The test calls the same
 * endpoint twice with t1, first while refreshing is off and then after allowRefreshToken is set.
 * It checks the refresh bodies after each call and the stored user at the end.
 */
package com.miroro.sparkdriver.rest.authenticator

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.JobAnalyticsManager
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackTripAnalytics
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.rest.RefreshTokenService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * A 401 from the server (a MockWebServer on loopback) makes the app's authenticator fetch a new
 * auth token with the stored refresh token, keep it, and send the request again with it; while
 * refreshing isn't allowed (before login), the 401 is passed on.
 */
@RunWith(RobolectricTestRunner::class)
class FailsafeAuthenticatorTest {

    /**
     * Collects every body sent to the refresh path; the list stays empty until refreshing is
     * allowed.
     */
    private val refreshBodies = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The branches are checked in order, so the refresh path is answered before any token
            // check.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/app/refreshtoken" -> {
                    refreshBodies += request.body.readUtf8()
                    MockResponse().setBody("""{"status":"OK","payload":"t2"}""")
                }
                // Only a request retried with the refreshed token succeeds, so a 200 proves that
                // the authenticator re-sent the request with t2.
                request.getHeader("WM_SEC.AUTH_TOKEN") == "t2" -> MockResponse().setBody("done")
                else -> MockResponse().setResponseCode(401)
            }
        }
        // Calling start inside apply binds the server while the test instance is built, before any
        // test method runs.
        start(InetAddress.getLoopbackAddress(), 0)
    }
    /**
     * Analytics posts go to this separate server, so they never reach the API dispatcher.
     */
    private val events = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("authenticator-test", 0).apply {
        // commit stores the driver synchronously while the instance is being built.
        edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
    }
    /**
     * The user is kept in its own preferences file, which both the repository and the fresh
     * LocalAuthenticationData at the end read.
     */
    private val userPrefs = app.getSharedPreferences("authenticator-test-user", 0)

    @After
    fun tearDown() {
        server.shutdown()
        events.shutdown()
    }

    @Test
    fun a401IsRetriedWithARefreshedTokenOnlyOnceRefreshingIsAllowed() {
        val analytics = loopbackTripAnalytics(app, prefs, events)
        // The refresh call, the login services and the authenticated call all go to the same
        // server.
        val retrofit = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit
        val pxManager = PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        val authentication = AuthenticationRepository(
            RemoteAuthenticationData(retrofit.create(UnauthenticatedApiService::class.java), pxManager,
                retrofit.create(UnauthenticatedOrchestratorApiService::class.java)),
            LocalAuthenticationData(userPrefs), RefreshTimeRepository(userPrefs), TokenAnalyticsManager(analytics)
        )
        // The saved user starts with auth token t1 and refresh token r1, and r1 is what the
        // refresh body must carry.
        authentication.saveUser(User("d1", null).apply { authToken = "t1"; refreshToken = "r1" })
        val credentials = SparkCredentialsManager(
            app, AppSettingsRepository(prefs), authentication, CredentialsAnalyticsManager(analytics),
            LoginAnalyticsManager(analytics), AppConfigResourceWrapper(ResourceWrapperImpl(app.resources))
        )
        val authenticator = FailsafeAuthenticator(
            authentication, retrofit.create(RefreshTokenService::class.java), TokenAnalyticsManager(analytics),
            LogoutAnalyticsManager(analytics), credentials, JobAnalyticsManager(analytics)
        )
        // OkHttp consults the authenticator when a response is a 401 and sends the request it
        // returns, if any, in place of the failed one.
        val client = OkHttpClient.Builder().authenticator(authenticator).build()
        // Each call starts with the stale token t1, so its first answer is always a 401.
        fun call() = client.newCall(Request.Builder().url(server.url("/api/jobs")).header("WM_SEC.AUTH_TOKEN", "t1").build())
            .execute()

        // Before allowRefreshToken is set, the 401 comes back to the caller and no refresh is
        // requested.
        call().use { assertEquals(401, it.code) }
        assertTrue(refreshBodies.isEmpty())

        authenticator.allowRefreshToken = true
        // Now the 401 triggers a refresh that returns t2, and the retried request is answered with
        // "done".
        call().use {
            assertEquals(200, it.code)
            assertEquals("done", it.body!!.string())
        }
        assertTrue(refreshBodies.single().contains("r1"))
        // A fresh read of the user file shows that the new token was stored, not only used for the
        // retry.
        assertEquals("t2", LocalAuthenticationData(userPrefs).getCurrentUser()!!.authToken)
    }
}
