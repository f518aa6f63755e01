/*
 * Exercises ApiService against a MockWebServer whose queued answers are used in order: the trips
 * body goes to the first call and a bare OK to the status post. takeRequest returns recorded
 * requests in the same order, so the read must happen before the post. The raw trips go through
 * SortationTripMapper before their fields are checked.
 */
package com.miroro.sparkdriver.rest

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.swift.sortation.model.OrderLineEventStatus
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTripMapper
import com.miroro.swift.sortation.model.TripType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The sortation calls of the dispatcher service, built the way the app builds it (RestClient over
 * the base URL): the driver's trips are read in the envelope and mapped, and an order line status
 * is posted. A local server on loopback answers.
 */
class ApiServiceTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun sortationTripsAreReadAndMappedAndAnOrderLineStatusIsPosted() {
        // Queue order matters: the first request gets TRIPS and the second gets the OK answer.
        server.enqueue(MockResponse().setBody(TRIPS))
        server.enqueue(MockResponse().setBody("""{"status":"OK"}"""))
        // The base URL ends in a slash, as Retrofit requires, and has no path of its own, so
        // request paths appear exactly as the service declares them.
        val service = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit
            .create(ApiService::class.java)

        // blockingGet waits for the Single. single() fails unless the mapper yields exactly one
        // trip.
        val trip = SortationTripMapper.map(service.getSortationTrips("driver-9").blockingGet().trips).single()
        assertEquals("/dispatcher/v2/trips?driverUserId=driver-9", server.takeRequest().path)
        assertEquals("trip-1", trip.tripId)
        assertEquals(TripType.SC_XD, trip.type)
        assertEquals(TripStatus.LOADING, trip.status)
        assertEquals("D12", trip.pickupLocation.loadingDockNumber)
        // addressLine1, city and state from the pickup give "5 Dock Rd, Bentonville, AR".
        assertEquals("5 Dock Rd, Bentonville, AR", trip.pickupLocation.sortAddress())
        val task = trip.deliveryTasks.single()
        assertEquals("SC-9", task.dropOffLocation.externalId)
        // The raw line id ]C1ABC1 is expected clipped to ABC1, and the served status STAGED is
        // expected to map to CLOSED.
        assertEquals(listOf("ABC1" to OrderLineStatus.CLOSED), task.orderLines.map { it.clippedLineId to it.lineStatus })
        // The task carries no dispatchedDateTime in the body, so the mapped value is expected to
        // be an empty string, not null.
        assertEquals("", task.dispatchedDateTime)

        // blockingAwait returns after at most five seconds, so a post that never completes cannot
        // hang the test.
        service.postOrderLineStatus(OrderLineEventStatus("trip-1", task.id, "line-1", 7L, OrderLineStatus.LOADED))
            .blockingAwait(5, TimeUnit.SECONDS)
        val post = server.takeRequest()
        assertEquals("/dispatcher/linestatus", post.path)
        // The order line fields are expected inside the envelope, under payload.
        val payload = Gson().fromJson(post.body.readUtf8(), JsonObject::class.java).getAsJsonObject("payload")
        assertEquals("LOADED", payload["eventStatus"].asString)
        assertEquals("task-1", payload["taskId"].asString)
    }

    private companion object {
        const val TRIPS = """{"status":"OK","payload":{"trips":[{
            "tripId":"trip-1","type":"SC_XD","status":"LOADING","totalDeliveryTasks":1,
            "pickupLocation":{"externalId":"SC-1","loadingDockNumber":"D12","addressLine1":"5 Dock Rd",
                              "city":"Bentonville","state":"AR"},
            "deliveryTasks":[{"id":"task-1","dropNumber":"1","deliveryStatus":"DISPATCHED",
                "dropOffLocation":{"externalId":"SC-9"},
                "orderLines":[{"id":"line-1","lineId":"]C1ABC1","lineStatus":"STAGED"}]}]}]}}"""
    }
}
