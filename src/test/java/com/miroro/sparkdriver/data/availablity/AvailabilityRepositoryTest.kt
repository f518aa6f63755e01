/*
 * Checks the availability repository against a real stack: a Retrofit ApiService on a loopback
 * MockWebServer, a LocalAvailabilityData over shared preferences, and analytics that post to the
 * same server. The dispatcher counts only the weekly-schedule request for d1. That count tells a
 * network fetch apart from a read of the stored copy. The first test runs in a fixed order: fetch,
 * fetch again, check the count and the stored copy, force a refresh, then try to save. The second
 * test starts with no driver stored in preferences.
 */
package com.miroro.sparkdriver.data.availablity

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.DayOfWeek
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.RestClient
import okhttp3.OkHttpClient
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
 * The driver's weekly schedule is read from the server (a MockWebServer on loopback) once and kept
 * on the device until a refresh is asked for; a schedule can't be saved for a driver without a
 * market.
 */
@RunWith(RobolectricTestRunner::class)
class AvailabilityRepositoryTest {

    /**
     * Number of weekly-schedule requests the server has answered. JUnit makes a new test instance
     * per test method, so the count starts at 0 in each test.
     */
    private var scheduleCalls = 0
    /**
     * The server starts in the field initializer, so each test instance has its own server, and
     * tearDown shuts it down.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Only this exact path and query counts as a schedule fetch. Every other request, such
            // as analytics posts to /events, gets an empty default response and is not counted.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/dispatcher/v2/driver/schedule/weekly?driverUserId=d1") {
                    scheduleCalls++
                    MockResponse().setBody("""{"status":"OK","payload":{"dayOfWeekScheduleList":
                        [{"dayOfWeek":"MONDAY","status":"NOT_AVAILABLE","availabilityTimes":[]}]}}""")
                } else MockResponse()
        }
        // Port 0 asks for any free port, so server.url() is the only way to learn the address.
        start(InetAddress.getLoopbackAddress(), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theScheduleIsKeptUntilRefreshedAndNeedsAMarketToBeSaved() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("availability-test", 0)
        // commit() writes synchronously, so driver d1 is in the preferences before the sources and
        // analytics below are built over them.
        prefs.edit().putString("DRIVER", """{"driverUserId":"d1","driverUUID":"u1","driverType":"regular"}""").commit()
        // The base URL is the server root, so the service's relative paths resolve against the
        // loopback server.
        val service = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit.create(ApiService::class.java)
        val repository = AvailabilityRepository(
            RemoteAvailabilityData(service), LocalAvailabilityData(prefs, Gson()),
            AvailabilityAnalyticsManager(loopbackAnalytics(app, prefs, server.url("/events").toString()))
        )

        // Nothing is stored yet, so this call with refresh false has to reach the server.
        assertEquals(DayOfWeek.MONDAY, repository.getWeeklySchedule("d1", false).blockingGet().dayOfWeekScheduleList.single().dayOfWeek)
        assertEquals(1, repository.getWeeklySchedule("d1", false).blockingGet().dayOfWeekScheduleList.size)
        // Two calls with refresh false made only one request, so the second call was answered from
        // the stored copy.
        assertEquals(1, scheduleCalls)
        // A new LocalAvailabilityData over the same preferences sees the schedule, so it was
        // written to preferences and not only held by the repository.
        assertEquals(DayOfWeek.MONDAY, LocalAvailabilityData(prefs, Gson()).weeklySchedule!!.dayOfWeekScheduleList.single().dayOfWeek)
        // With refresh true, the repository asks the server even though a stored copy exists.
        repository.getWeeklySchedule("d1", true).blockingGet()
        assertEquals(2, scheduleCalls)

        // This Driver has no market. test().await() waits for the terminal event, and single()
        // requires exactly one error.
        val error = repository.saveWeeklySchedule(Driver("d1", "u1"), emptyList()).test().await().errors().single()
        assertTrue(error is DriverMissingExpectedValue)
    }

    /**
     * Nothing is put under DRIVER here, which matches a driver with no area yet.
     */
    @Test
    fun aDriverWithNoAreaYetSavesTheChosenOne() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("availability-test", 0)
        val service = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit.create(ApiService::class.java)
        val repository = AvailabilityRepository(
            RemoteAvailabilityData(service), LocalAvailabilityData(prefs, Gson()),
            AvailabilityAnalyticsManager(loopbackAnalytics(app, prefs, server.url("/events").toString()))
        )

        // The returned area carries the chosen name.
        assertEquals("North", repository.updateDeliveryArea("North", emptyList()).blockingGet().areaName)
        // A new local source reads the area back, so it was persisted.
        assertEquals("North", LocalAvailabilityData(prefs, Gson()).deliveryArea!!.areaName)
    }
}
