package com.milera

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.implementations.Compass
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.pin.AislePin
import com.miroro.data.RestServiceHelper
import com.miroro.wmbarcode.react.ShadowArguments
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The React Native module initializes the compass SDK for a store, shows aisle pins through it and
 * answers the SDK's status, each reaching JS through its promise and events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class MileRaModuleTest {
    private val server = MockWebServer()
    private val events = CopyOnWriteArrayList<Pair<String, ReadableMap>>()
    private val results = CopyOnWriteArrayList<Any?>()

    @After
    fun tearDown() {
        Compass.invalidate()
        InternalCompassData.updateInitializeSuccess(false)
        RestServiceHelper.baseUrl = null
        server.shutdown()
    }

    private fun reactContext() = object : ReactApplicationContext(RuntimeEnvironment.getApplication()) {
        override fun <T : JavaScriptModule> getJSModule(type: Class<T>): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args ->
                events += args[0] as String to args[1] as ReadableMap
                null
            }
        )
    }

    /** A JS promise: records what it resolves with, or "rejected: message". */
    private fun promise() = Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
        results += if (method.name == "resolve") args[0] else "rejected: " + args.getOrNull(1)
        null
    } as Promise

    /** Runs the main looper until [done] holds (the SDK answers from background threads). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initializeShowsPinsAndReportsStatusThroughTheSdk() {
        server.enqueue(MockResponse().setBody("""{"payload":{"storeConfig":{"storeId":100,"valid":true}}}"""))
        server.start()
        RestServiceHelper.baseUrl = server.url("/").toString().trimEnd('/')
        // a device has an id; Robolectric's settings start without one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = reactContext()
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val module = MileRaModule(context)

        module.initialize("token", "consumer", "account", "user", 100, "stg", JavaOnlyMap(), promise())
        await { results.isNotEmpty() }
        assertEquals(events.toString(), "Compass Initialization success", results.firstOrNull())
        assertTrue(server.takeRequest().path!!.startsWith("/api-proxy/service/COMPASS/SERVICE/v1/config?store_id=100&consumer_id=consumer"))
        // the status event initialize sends after its log line
        val status = { events.dropWhile { it.second.getString("Log") != "compass-sdk-rn is initialized" }
            .firstOrNull { it.first == "COMPASS_STATUS_EVENT" }?.second }
        await { status() != null }
        assertEquals("POSITION_LOCKED", status()!!.getString("EventType"))
        assertEquals(0, status()!!.getInt("EventCode"))

        val pin = JavaOnlyMap.of("id", "p1", "location", JavaOnlyMap.of("zone", "A", "aisle", "12", "section", "3"))
        module.displayPinsV2(JavaOnlyArray.of(pin), JavaOnlyMap(), promise())
        await { events.any { it.first == "PIN_CALLBACK_EVENT" } }
        assertEquals("displaypin success", results[1])
        val shown = events.first { it.first == "PIN_CALLBACK_EVENT" }.second.getArray("pins")!!.getMap(0)
        assertEquals("p1", shown.getString("id"))
        assertTrue(shown.getBoolean("success"))
        assertEquals(listOf(AislePin("A", "12", "3", "p1")), CompassMapData.pinsToSetOnMap.value!!.pins)

        module.getCompassStatus(promise())
        assertEquals("POSITION_LOCKED", results[2])
    }

    /**
     * An IAM start: the consumer's credentials are exchanged for a token at the IAM setting (this
     * machine), the SDK's calls carry it, and the refresh job (UpdateAuthWorker) renews it.
     */
    @Test
    fun iamInitializeExchangesTheCredentialsForATokenThatTheRefreshJobRenews() {
        val tokens = AtomicInteger()
        val requests = CopyOnWriteArrayList<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { requests += request }.setBody(
                if (request.path!!.endsWith("/oauth/v1/token")) """{"access_token":"iam-${tokens.incrementAndGet()}","token_type":"Bearer","expires_in":900}"""
                else """{"payload":{"storeConfig":{"storeId":100,"valid":true}}}""")
        }
        server.start(InetAddress.getLoopbackAddress(), 8080)
        RestServiceHelper.baseUrl = server.url("/").toString().trimEnd('/')
        val context = reactContext()
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

        MileRaModule(context).initialize("secret", "consumer", "account", "IAM", 100, "stg", JavaOnlyMap(), promise())
        await { results.isNotEmpty() }
        assertEquals(events.toString(), "Compass Initialization success", results.firstOrNull())
        val exchange = requests.first { it.path!!.startsWith("/api-proxy/service/identity/") }
        assertEquals("/api-proxy/service/identity/oauth/v1/token", exchange.path)
        assertEquals("grant_type=client_credentials&client_id=consumer&client_secret=secret", exchange.body.readUtf8())
        assertEquals("Bearer iam-1", requests.first { it.path!!.contains("/v1/config?") }.getHeader("Authorization"))

        await { InternalCompassData.authData?.authToken == "iam-2" }
        assertEquals("iam-2", InternalCompassData.authData?.authToken)
    }
}
