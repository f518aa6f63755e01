package com.miroro.sparkdriver.features.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tests only: the app's server on loopback (rest_server_url) and a signed-in freelancer, as the
 * login leaves them. Each answer is a payload keyed by the start of its path; the longest key that
 * fits wins, anything else gets a 404. [plain] answers are sent as they are, outside the app's
 * envelope (the chat server's). Every request is kept with its body.
 */
class HomeHost {
    val answers = ConcurrentHashMap<String, String>().apply { put("api/driver/get", DRIVER) }
    val plain = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().removePrefix("/")
                requests += path to request.body.readUtf8()
                plain.keys.firstOrNull { path.startsWith(it) }?.let { return MockResponse().setBody(plain[it]!!) }
                val payload = answers.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }?.let { answers[it] }
                    ?: return MockResponse().setResponseCode(404).setBody("""{"status":"ERROR"}""")
                return MockResponse().setBody("""{"status":"OK","payload":$payload}""")
            }
        }
        start(InetAddress.getLoopbackAddress(), 8080)
    }

    init {
        // A frame runs only when the clock moves: a screen with an endless animation (a progress
        // bar) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    val component get() = SparkDriverApplication.instance.component

    fun signIn(): HomeHost = apply {
        component.authenticationRepository.saveUser(User("d1", "pw").apply { authToken = "token-1" })
        component.driverRepository.saveDriver(component.gson.fromJson(DRIVER, Driver::class.java))
    }

    /** The device's position, with the location permissions the home asks for granted. */
    fun locate(): HomeHost = apply {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.5; longitude = -73.6 })
    }

    fun sent(path: String) = requests.filter { it.first.startsWith(path) }

    fun close() = server.shutdown()

    companion object {
        const val DRIVER = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Ana","lastName":"Li","market":"M7",
            "active":true,"driverType":"regular","contractType":"freelancer","batchingPreference":"MANUAL_ACCEPT"}"""

        /** Runs the main looper, 20 ms a step, and waits for background work until [done] holds, at most 10 s. */
        fun idleUntil(timeout: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeout
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }

        /** The next activity [activity] started, waiting for it. */
        fun next(activity: Activity): Intent? {
            var intent: Intent? = null
            idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
            return intent
        }
    }
}
