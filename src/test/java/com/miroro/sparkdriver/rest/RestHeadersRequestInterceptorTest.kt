/*
 * Builds RestHeadersRequestInterceptor from the app's real classes over one shared preferences
 * file, seeded with a stored driver and a signed-in user. One request then goes through an
 * OkHttpClient that holds only this interceptor. The MockWebServer records that request, so each
 * header can be compared with its source: the Service values, the stored user and driver, resource
 * strings, the device repository, the default time zone and the build wrapper. The interceptor's
 * dependencies are passed in repository, utility and wrapper holders, and the encoder fails the
 * test if anything tries to sign.
 */
package com.miroro.sparkdriver.rest

import android.content.Context
import com.google.gson.Gson
import com.miroro.spark.encodeutil.Encoder
import com.miroro.spark.encodeutil.data.EncodeRequest
import com.miroro.spark.encodeutil.data.EncodeResponse
import com.miroro.sparkdriver.analytics.EncoderAnalytics
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.User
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
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.util.DeviceUtilImpl
import com.miroro.sparkdriver.util.FileUtils
import com.miroro.sparkdriver.util.HardwareUtil
import com.miroro.sparkdriver.util.LocationUtilsImpl
import com.miroro.sparkdriver.util.RuntimeUtil
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.TimeZone

/**
 * The header interceptor as a chaining client uses it: a request to a server on loopback carries
 * the service, device, app and signed-in driver headers, built from the app's own repositories,
 * wrappers and resources.
 */
@RunWith(RobolectricTestRunner::class)
class RestHeadersRequestInterceptorTest {

    private val server = MockWebServer()

    /**
     * Binding to the loopback address with port 0 keeps the server local, on a free port.
     */
    @Before
    fun start() = server.start(InetAddress.getLoopbackAddress(), 0)

    @After
    fun stop() = server.shutdown()

    // with no public key stored the interceptor signs nothing
    private val unusedEncoder = object : Encoder {
        // Throwing AssertionError turns any attempt to sign into a test failure instead of a
        // silently returned value.
        override fun encode(context: Context, packageSignature: String, request: EncodeRequest): EncodeResponse =
            throw AssertionError("nothing to sign")

        override fun isThisABlueMoon() = false
    }

    @Test
    fun aRequestCarriesTheServiceDeviceAndDriverHeaders() {
        val app = RuntimeEnvironment.getApplication()
        // One preferences file backs the authentication data and every repository, so whatever is
        // written here is what the interceptor reads.
        val prefs = app.getSharedPreferences("headers-test", 0)
        // commit writes synchronously, so the driver is stored before the repositories read it.
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverType":"regular","market":"M7"}""").commit()
        val auth = LocalAuthenticationData(prefs)
        // The auth token set on this user is the value expected in WM_SEC.AUTH_TOKEN.
        auth.setCurrentUser(User("driver@mail", "pw").apply { authToken = "token-1" })
        val logger = LogMessagesUtilV2(TimberWrapper())
        val build = BuildWrapperImpl(app, logger)
        val fileUtils = FileUtils(app)
        // Analytics are pointed at a loopback address, and nothing in this test reads what is
        // posted there.
        val analytics = loopbackAnalytics(app, prefs, "http://127.0.0.1:9/events")
        // shouldAddChainingHeaders is true, which includes the driver headers checked below.
        val interceptor = RestHeadersRequestInterceptor(
            auth, Service("consumer-1", serverAppName = "lmde", serverAppVersion = "2.0"), app,
            unusedEncoder, EncoderAnalytics(analytics),
            RestHeadersRepositories(DeviceRepository(prefs), DriverRepository(prefs, Gson()), ConfigVersionRepository(prefs, Gson())),
            RestHeadersUtilDependencies(
                HardwareUtil(), DateUtilsWrapper(), LocationUtilsImpl(build),
                DeviceUtilImpl(build, fileUtils, RuntimeUtil(RuntimeWrapper(), ReaderWrapper(), logger, fileUtils))
            ),
            RestHeadersWrappers(
                PXManager(PXWrapper(app), logger, EvreRenAnalyticsManager(analytics)), build, TimeZoneWrapper(),
                RestHeadersResourceWrapper(com.miroro.sparkdriver.wrapper.ResourceWrapperImpl(app.resources)),
                RestHeadersFeatureFlagManager(FeatureFlagProvider(FeatureFlagRepository(prefs)))
            ),
            shouldAddChainingHeaders = true
        )
        // An empty answer is enough, because only the recorded request is examined.
        server.enqueue(MockResponse())

        // The response is closed at once, which releases its connection.
        OkHttpClient.Builder().addInterceptor(interceptor).build()
            .newCall(Request.Builder().url(server.url("/api/trips")).build()).execute().close()

        val sent = server.takeRequest()
        assertEquals("lmde", sent.getHeader("WM_SVC.NAME"))
        assertEquals("2.0", sent.getHeader("WM_SVC.VERSION"))
        // This header is expected to be absent, as is x-signature below, since the encoder is
        // never asked to sign.
        assertNull(sent.getHeader("WM_SEC.KEY_VERSION"))
        assertEquals("consumer-1", sent.getHeader("WM_CONSUMER.ID"))
        assertEquals("token-1", sent.getHeader("WM_SEC.AUTH_TOKEN"))
        // The stored driver type "regular" is expected upper-cased to REGULAR.
        assertEquals("REGULAR", sent.getHeader("x-driverType"))
        assertEquals("M7", sent.getHeader("WM_MARKET"))
        // The expected values are read from the app's resources rather than written out, so the
        // check holds whatever those strings contain.
        assertEquals(app.getString(com.miroro.sparkdriver.R.string.x_domain_value), sent.getHeader("x-domain"))
        assertEquals(app.getString(com.miroro.sparkdriver.R.string.client), sent.getHeader("client"))
        // The check relies on a fresh DeviceRepository over the same preferences returning the
        // fingerprint that the interceptor sent.
        assertEquals(DeviceRepository(prefs).fingerprint, sent.getHeader("WM_DEVICE_ID"))
        assertEquals(TimeZone.getDefault().id, sent.getHeader("x-timeZone"))
        // The expected value is built from the same build wrapper, so only the SPARK/version
        // (model; Android os) layout is fixed here.
        assertEquals("SPARK/${build.versionName} (${build.deviceModel}; Android ${build.osVersionType})", sent.getHeader("User-Agent"))
        assertNull(sent.getHeader("x-signature"))
    }
}
