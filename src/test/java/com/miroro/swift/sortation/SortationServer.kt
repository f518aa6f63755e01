package com.miroro.swift.sortation

import android.os.Looper
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.di.ApplicationModule
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.SortationTripDTO
import com.miroro.swift.sortation.model.SortationTripMapper
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's server (rest_server_url, this machine) for the sortation screens: a request is answered
 * in the envelope with the payload set for the longest matching path prefix; without one, a GET
 * gets 404 and any other request 200. Every request is kept as "METHOD path body".
 */
class SortationServer {

    val requests = CopyOnWriteArrayList<String>()
    val payloads = ConcurrentHashMap<String, String>()

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                requests += "${request.method} $path ${request.body.readUtf8()}"
                val payload = payloads.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }
                if (request.method != "GET" && payload == null) return MockResponse().setBody("""{"status":"OK"}""")
                if (payload == null) return MockResponse().setResponseCode(404)
                return MockResponse().setBody("""{"status":"OK","payload":${payloads[payload]}}""")
            }
        }
        startOnLoopback()
    }

    fun shutdown() = server.shutdown()

    /** The requests whose "METHOD path" starts with [prefix]. */
    fun sent(prefix: String) = requests.filter { it.startsWith(prefix) }

    companion object {
        const val DRIVER = """{"driverUserId":"d-9","driverUUID":"u-9","firstName":"Sam","lastName":"Ray",
            "market":"m1","driverType":"sortation","active":true}"""

        /** What the login stores for a sortation driver, through the app's own repositories. */
        fun signIn(): Driver {
            val component = SparkDriverApplication.getInstance().component
            component.authenticationRepository.saveUser(User("d-9", "secret").apply { authToken = "token" })
            return component.driverRepository.saveDriver(Gson().fromJson(DRIVER, Driver::class.java)).blockingGet()
        }

        /** The app's Gson (the server's dates in the backend's pattern). */
        fun gson(): Gson = SparkDriverApplication.getInstance().component.gson

        /** The current trip's store, as the app's component builds it. */
        fun currentTrip() = SortationTripSharedPrefRepository(ApplicationModule(SparkDriverApplication.getInstance())
            .provideSortationTripSharedPreferences(SparkDriverApplication.getInstance().component.key()), gson())

        /** Stores [json] (a trip as the server sends it) as the current trip, as the step before leaves it. */
        fun storeTrip(json: String): SortationTrip =
            SortationTripMapper.map(gson().fromJson(json, SortationTripDTO::class.java)).also { currentTrip().setCurrentTrip(it) }

        /** Runs the main looper until [done] holds, the server and io threads answering meanwhile. */
        fun idleUntil(why: () -> String = { "timed out" }, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
            while (!done()) {
                assertTrue(why(), System.currentTimeMillis() < end)
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
