package com.miroro.compass.api.implementations

import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanleza.map.CompassMap
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.CompassState
import com.miroro.compass.api.types.SiteTypes
import com.miroro.compassSDK.R
import com.miroro.sparkdriver.features.startOnLoopback
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Compass start-up checks the app's configuration and credentials before it asks the server for
 * the store's config; a refused start leaves the SDK uninitialized. A store whose config asks for
 * the Lanleza map logs in to the positioning service, finds its building and loads its floor map.
 */
@RunWith(RobolectricTestRunner::class)
class InternalApiImplTest {
    private val errors = mutableListOf<CompassError>()
    private val listener = object : CompassStatusListener {
        override fun onError(error: CompassError) {
            errors += error
        }
        override fun onMapLoaded(mapLoaded: Boolean) {}
        override fun onProgress(initProgress: CompassProgress) {}
        override fun onStatus(state: CompassState) {}
    }

    private fun auth(account: String) = object : AuthParameters {
        override val accountID = account
        override val consumerID = "consumer"
        override val authToken = "token"
        override val tokenType = TokenType.USER
    }

    private val server = MockWebServer()

    /** A start under way, as the app runs it off the main thread; it holds InternalApiImpl's lock until it ends. */
    private var start: Deferred<Boolean>? = null

    /** Runs the main looper, its clock with the time, while the SDK's background work goes on, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.MINUTES.toNanos(5) // a bound for a start that never ends, not for a slow one
        while (!done()) {
            assertTrue("waited 5 minutes", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        // The start ends with its test, so its lock can't hold up the next one's.
        start?.let { it.cancel(); idleUntil { it.isCompleted } }
        server.shutdown()
        InternalCompassData.updateInitializeSuccess(false)
    }

    @Test
    fun startUpIsRefusedForAnInvalidStoreOrAccount() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(InternalApiImpl.initializeAndStart(auth("account"), CompassConfiguration("US", 0, SiteTypes.Store), app, listener))
        assertFalse(InternalApiImpl.initializeAndStart(auth(""), CompassConfiguration("US", 100, SiteTypes.Store), app, listener))

        assertEquals(listOf(CompassErrorType.ConfigError, CompassErrorType.AuthError), errors)
        assertFalse(InternalCompassData.initialized)
        assertFalse(InternalCompassData.initializing)
        // Until a start succeeds, the API answers nothing.
        assertNull(InternalApiImpl.getLocation("asset-1"))
    }

    /** The compass and positioning services on one server: store config, login, buildings, the floor map and its image. */
    private fun serve(paths: MutableList<String>) {
        val image = Buffer().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        val building = """{"buildingId":"b1","buildingName":"100","buildingToEnuRotation":0,"buildingOrigin":{"latitude":36.3,"longitude":-94.2},
            "geofenceOrigin":{"latitude":36.3,"longitude":-94.2},"geofenceRadius":80,"primaryFloorId":"f1""""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                return when {
                    path.startsWith("/api-proxy/service/COMPASS/SERVICE/v1/config?store_id=100") -> MockResponse().setBody(
                        """{"payload":{"storeConfig":{"storeId":100,"valid":true,"bluedotEnabled":true,"mapType":"LanlezaMap"}}}""")
                    path == "/auth/login" -> MockResponse().setBody(
                        """{"isSuspended":false,"accessToken":"t","accessTokenExpiry":1,"spaces":[{"spaceId":"space-1","spaceDesc":"Stores"}]}""")
                    path == "/config/sdk" -> MockResponse().setBody("{}")
                    path.startsWith("/api/v5/space/space-1/buildings?") && path.endsWith("&filter=100") -> MockResponse().setBody("[$building}]")
                    path.startsWith("/api/v5/buildings/b1?spaceId=space-1") -> MockResponse().setBody(
                        """$building,"floors":[{"floorId":"f1","floorName":"Sales floor","floorIndex":0,"maps":[{"mapId":"m1","mapName":"Sales","mapUsage":"default"}]}]}""")
                    path.startsWith("/api/v5/buildings/b1/floors/f1/maps/m1?spaceId=space-1") -> MockResponse().setBody(
                        """{"mapId":"m1","mapName":"Sales","pixelToMeter":0.1,"mapOffset":{"x":1.5,"y":2.0},"mapVersion":3,"mapUrl":"${server.url("/maps/m1")}","mapUsage":"default",
                        "mapImages":[{"mapUsage":"default","mapVersion":3,"mapUrl":"${server.url("/maps/m1.png")}","imageId":"i1","mapUrlGzip":"","mapUrlGzipV2":""}]}""")
                    path == "/maps/m1.png" -> MockResponse().setBody(image.clone())
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @Test
    fun aLanlezaMapStoreLogsInFindsItsBuildingAndShowsItsFloorMap() {
        val paths = CopyOnWriteArrayList<String>()
        serve(paths)
        server.startOnLoopback() // the compass and positioning settings' host
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1") // a device always has one

        // Off the main thread, as the app starts it: the SDK's calls hear back on the main looper.
        val started = CoroutineScope(Dispatchers.IO).async {
            InternalApiImpl.initializeAndStart(auth("account"), CompassConfiguration("US", 100, SiteTypes.Store), app, listener)
        }.also { start = it }
        idleUntil { started.isCompleted }
        assertTrue("$paths $errors", runBlocking { started.await() })
        assertEquals(emptyList<CompassError>(), errors)
        // the app's event poster and its config fetch (any app's on this machine) share this machine's server
        val requests = paths.map { it.substringBefore('?') }.filterNot { it.startsWith("/anivia/") || it == "/configure/ccm" }
        assertEquals(listOf("/api-proxy/service/COMPASS/SERVICE/v1/config", "/auth/login", "/config/sdk", "/api/v5/space/space-1/buildings",
            "/api/v5/buildings/b1", "/api/v5/buildings/b1/floors/f1/maps/m1", "/maps/m1.png"), requests)

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        activity.setTheme(R.style.AppTheme)
        val fragment = InternalApiImpl.displayMap(null, null, null, null)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = fragment.requireView().findViewById<CompassMap>(R.id.lanleza_map).getMap()!!
        assertEquals(4.0, shown.width, 0.001) // 40 pixels of 0.1 m
        assertEquals(1.5, shown.originX, 0.0)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.loading_map_text).visibility)
        screen.destroy() // the map screen's observers of the SDK's process-wide data go with it
    }
}
