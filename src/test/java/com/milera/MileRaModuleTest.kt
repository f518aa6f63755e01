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
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.fragments.CompassMapFragment
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.pin.AislePin
import com.miroro.data.RestServiceHelper
import com.miroro.sparkdriver.features.startOnLoopback
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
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
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The React Native module, created and called as its React Native host does (with the host's set-up:
 * React Native's Java-only maps), initializes the compass SDK for a store, places its map, shows aisle
 * pins through it and answers the SDK's status and an asset's aisle, each reaching JS through its promise and
 * events.
 */
@RunWith(RobolectricTestRunner::class)
class MileRaModuleTest {
    private val server = MockWebServer()
    private val events = CopyOnWriteArrayList<Pair<String, ReadableMap>>()
    private val results = CopyOnWriteArrayList<Any?>()

    /**
     * A device's display draws a frame each 16 ms as time goes by (the map's view manager lays its map
     * out on every frame), where Robolectric's would run the next frame at once.
     */
    @Before
    fun framesInTime() {
        ShadowChoreographer.setPaused(true)
    }

    /** The host's activity, closed after each test as the host closes it (the map's observers go with it). */
    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        host?.destroy()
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

    /**
     * Runs the main looper, its clock with the time, until [done] holds (the SDK answers from background
     * threads; the bound is for an answer that never comes, not for a loaded machine's slow one).
     */
    private fun await(done: () -> Boolean) {
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.MINUTES.toNanos(5)
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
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

        module.getCompassStatus(promise())
        assertEquals("POSITION_LOCKED", results[1])

        // JS asks where an asset is: the compass service's answer gives its aisle
        server.enqueue(MockResponse().setBody("""{"payload":{"id":"asset-1","positionX":1.0,"positionY":2.0,"aisleLocation":"A12"}}"""))
        module.getLocation("asset-1", promise())
        await { results.size == 3 }
        assertEquals("/api-proxy/service/COMPASS/SERVICE/v1/stores/100/location?asset_id=asset-1", server.takeRequest().path)
        assertEquals("A12", (results[2] as ReadableMap).getString("aisle"))

        // JS shows that asset's pins and waits for the answer
        module.displayPins(JavaOnlyArray.of("asset-1"), "Asset", promise())
        await { results.size == 4 }
        assertEquals(4, results.size)
    }

    /**
     * The host's part, as the README shows it: an IAM start with a bad secret is refused (the token
     * service at the IAM setting answers 401), one with the good secret exchanges the consumer's
     * credentials for a token that the compass service's calls carry (its setting, this machine); the
     * map is placed and pins dropped on it, and the refresh job (UpdateAuthWorker) renews the token.
     */
    @Test
    fun iamInitializeExchangesTheCredentialsForATokenThatTheRefreshJobRenews() {
        val tokens = AtomicInteger()
        val requests = CopyOnWriteArrayList<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().also { requests += request }.apply {
                when {
                    !request.path!!.endsWith("/oauth/v1/token") -> setBody("""{"payload":{"storeConfig":{"storeId":100,"valid":true}}}""")
                    request.body.clone().readUtf8().endsWith("client_secret=secret") ->
                        setBody("""{"access_token":"iam-${tokens.incrementAndGet()}","token_type":"Bearer","expires_in":900}""")
                    else -> setResponseCode(401)
                }
            }
        }
        server.startOnLoopback() // this machine, where the settings point
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { host = it }.get()
        val context = reactContext()
        context.onHostResume(activity)

        // README: "The compass SDK in a React Native app"
        val module = MileRaModule(context)
        module.initialize("bad-secret", "consumer", "account", "IAM", 100, "stg", JavaOnlyMap(), promise())
        await { results.size == 1 }
        module.initialize("secret", "consumer", "account", "IAM", 100, "stg", JavaOnlyMap(), promise())
        await { results.size == 2 }
        val maps = MapViewManager(context)
        val map = maps.createView(7, ThemedReactContext(context, activity),
            ReactStylesDiffMap(JavaOnlyMap.of("width", 400.0, "height", 600.0)), null, null)
        activity.setContentView(map)
        maps.receiveCommand(map, "1", JavaOnlyArray.of(7))
        val pin = JavaOnlyMap.of("id", "p1", "location", JavaOnlyMap.of("zone", "A", "aisle", "12", "section", "3"))
        module.displayPinsV2(JavaOnlyArray.of(pin), JavaOnlyMap(), promise())
        await { results.size == 3 }
        // end of the README's part

        val dropped = events.first { it.first == "PIN_CALLBACK_V2_EVENT" }.second.getArray("pins")!!.getMap(0)
        assertEquals("p1", dropped.getString("id"))
        assertTrue(dropped.getBoolean("success"))

        assertEquals(listOf("rejected: Auth token failed to generate", "Compass Initialization success", "displaypin success"), results)
        val exchanges = requests.filter { it.path!!.startsWith("/api-proxy/service/identity/") }
        assertEquals("/api-proxy/service/identity/oauth/v1/token", exchanges[1].path)
        assertEquals("grant_type=client_credentials&client_id=consumer&client_secret=secret", exchanges[1].body.readUtf8())
        assertEquals("Bearer iam-1", requests.first { it.path!!.contains("/v1/config?") }.getHeader("Authorization"))
        val placed = { activity.supportFragmentManager.findFragmentByTag("MapFragments") as CompassMapFragment? }
        await { placed()?.view != null && shadowOf(placed()!!.webView).lastLoadedUrl != null }
        val shown = placed()!!
        // the map fills the host's view (the size it hands the map; a WebView off a device keeps no frame)
        await { shown.webView.isLaidOut }
        assertEquals(listOf(map.width, map.height), listOf(shown.webView.measuredWidth, shown.webView.measuredHeight))
        assertEquals("http://localhost:8080/api-proxy/service/COMPASS/SERVICE/v1/instore-map/store/100/map", shadowOf(shown.webView).lastLoadedUrl)
        // the token of the exchange, or already the refresh job's
        assertTrue(shadowOf(shown.webView).lastAdditionalHttpHeaders["Authorization"]!!.matches(Regex("Bearer iam-[12]")))
        assertEquals(listOf(AislePin("A", "12", "3", "p1")), CompassMapData.pinsToSetOnMap.value!!.pins)

        await { InternalCompassData.authData?.authToken == "iam-2" }
        assertEquals("iam-2", InternalCompassData.authData?.authToken)
    }
}
