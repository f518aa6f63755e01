/*
 * Runs the real authentication stack (OkHttp client, Retrofit services, error interceptor and
 * local stores) against a loopback MockWebServer under Robolectric. The dispatcher answers by
 * path: login returns whatever loginBody holds at request time, guest login always fails with a
 * 400 and an error code, and any other path gets an empty default response. Each call to
 * repository() builds a fresh stack over the same preference files. A value read back by a later
 * instance can therefore only come from stored preferences.
 */
package com.miroro.sparkdriver.data.authentication

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.UserLockedException
import com.miroro.sparkdriver.data.model.login.InvalidTokenException
import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * Sign-in through the app's repository against a MockWebServer on loopback: an accepted login is
 * kept on the device (read again by a new instance), a locked account is not, and a picker
 * sign-in's service error code becomes the app's own exception.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {

    /**
     * dispatch reads this on each request, so a test changes the login reply by reassigning it
     * before calling login.
     */
    private var loginBody = ""
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/auth/login" -> MockResponse().setBody(loginBody)
                "/auth/guest/login" -> MockResponse().setResponseCode(400).setBody("""{"errorCode":"INVALID_TOKEN"}""")
                else -> MockResponse()
            }
        }
        // Port 0 lets the system pick a free port; server.url() then yields the real address for
        // the client and the analytics.
        start(InetAddress.getLoopbackAddress(), 0)
    }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The DRIVER entry is written with commit() before any repository exists, so it is already
     * stored when the analytics built from prefs is created.
     */
    private val prefs = app.getSharedPreferences("auth-test", 0).apply {
        edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
    }
    /**
     * Both local stores share this second file, which is separate from the one handed to
     * analytics.
     */
    private val userPrefs = app.getSharedPreferences("auth-test-user", 0)

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): AuthenticationRepository {
        // Analytics is pointed at /events on the same server, a path the dispatcher answers with
        // its empty default response.
        val analytics = loopbackAnalytics(app, prefs, server.url("/events").toString())
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkErrorHandlerInterceptor(Gson(), NetworkAnalyticsManager(analytics)))
            .build()
        val retrofit = RestClient(Gson(), server.url("/").toString(), client).retrofit
        val pxManager = PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        return AuthenticationRepository(
            RemoteAuthenticationData(
                retrofit.create(UnauthenticatedApiService::class.java), pxManager,
                retrofit.create(UnauthenticatedOrchestratorApiService::class.java)
            ),
            LocalAuthenticationData(userPrefs), RefreshTimeRepository(userPrefs), TokenAnalyticsManager(analytics)
        )
    }

    @Test
    fun anAcceptedLoginIsKeptAndALockedOneIsNot() {
        loginBody = """{"status":"OK","payload":{"username":"d1","authToken":"t1","refreshToken":"r1",
            "validity":3600,"isAuthenticationSuccess":true}}"""
        // blockingGet waits until login, including its storing, has finished before the next
        // instance reads.
        repository().login(User("d1", "pw"), false).blockingGet()

        val kept = repository().getCurrentUser()!!
        assertEquals("t1", kept.authToken)
        assertEquals("r1", kept.refreshToken)
        assertTrue(repository().isSignedIn())
        // The validity of 3600 from the reply must land in the user preferences as a long under
        // the refresh repository's key.
        assertEquals(3600L, userPrefs.getLong(RefreshTimeRepository.AUTH_TOKEN_VALIDITY, 0))

        // Clearing stored data first means a non-null user after the locked login could only come
        // from that second login.
        repository().deleteUserData()
        loginBody = """{"status":"OK","payload":{"username":"d1","authToken":"t2","isUserLocked":true,
            "authenticationResultMsg":"locked"}}"""
        // test().await() waits for the Single to end, and errors().single() fails unless exactly
        // one error was emitted.
        val error = repository().login(User("d1", "pw"), false).test().await().errors().single()
        assertTrue(error is UserLockedException)
        assertNull(repository().getCurrentUser())
    }

    @Test
    fun aPickerSignInErrorCodeBecomesTheAppsException() {
        // The guest path always answers 400 with INVALID_TOKEN, so the stack must map that code to
        // InvalidTokenException. error.toString() is the failure message, so a wrong exception
        // shows what arrived instead.
        val error = repository().pickerLogin(PickerAuthRequestData("p@example.com")).test().await().errors().single()
        assertTrue(error.toString(), error is InvalidTokenException)
    }
}
