/*
 * Checks RescheduleRepository with a real Retrofit ApiService on a loopback MockWebServer. One
 * queued answer holds the updated trips. The test checks the parsed result, the request path and
 * the reason code in the body.
 */
package com.miroro.sparkdriver.data.reschedule

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.RescheduleTaskRequest
import com.miroro.sparkdriver.data.model.RescheduleTrip
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.RestClient
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/**
 * Releasing orders for rescheduling goes through ApiService to a MockWebServer on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class RescheduleRepositoryTest {

    /**
     * Started on a free loopback port when the test instance is built.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun rescheduleReleasesTheOrdersAndReturnsTheUpdatedTrips() {
        // The payload is a list of trips, so the repository's result is a list.
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":[{"tripId":"trip-2"}]}"""))
        // The base URL ends with /api/, which becomes the prefix of the sent path.
        val service = RestClient(Gson(), server.url("/api/").toString(), OkHttpClient()).retrofit
            .create(ApiService::class.java)

        // One trip with one order id to release, and the reason code LATE.
        val trips = RescheduleRepository(service)
            .rescheduleTasks(RescheduleTaskRequest(listOf(RescheduleTrip("trip-1", listOf("o-1"))), "LATE"))
            .blockingGet()

        // The result comes from the payload, so it is trip-2 and not the trip-1 sent.
        assertEquals("trip-2", trips.single().tripId)
        val sent = server.takeRequest()
        assertEquals("/api/dispatcher/delivery/release", sent.path)
        // The reason code travels in the JSON body as reasonCode.
        assertTrue(sent.body.readUtf8().contains("\"reasonCode\":\"LATE\""))
    }
}
