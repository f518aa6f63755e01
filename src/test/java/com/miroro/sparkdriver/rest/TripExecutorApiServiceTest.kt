/*
 * Parses one canned trip served by a MockWebServer through TripExecutorApiService. It checks that
 * the single stop, its schedule, access point, instructions and activity are all read from the
 * nested JSON. The body comes in the status/payload envelope, and body() on the Retrofit Response
 * yields the trip. Only the recorded path and the stop's fields are checked.
 */
package com.miroro.sparkdriver.rest

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * A chained trip is read from the trip executor service, built the way the app builds it
 * (RestClient over the orchestrator base URL): its stops come under their service keys ("id" for
 * the stop id, "data" for the stop's metadata) with their place, instructions and activities.
 */
class TripExecutorApiServiceTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aChainedTripIsReadWithItsStopsAndTheirActivities() {
        server.enqueue(MockResponse().setBody(TRIP))
        val service = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit
            .create(TripExecutorApiService::class.java)

        // body() holds the trip only for a successful response, so the !! fails the test
        // otherwise.
        val trip = service.getTripDetails("trip-7").blockingGet().body()!!

        // The trip id is appended as the last path segment of the v2 endpoint.
        assertEquals("/api/tripExecutor/trip/app/v2/trip-7", server.takeRequest().path)
        val stop = trip.stops.single()
        assertEquals("stop-1", stop.stopId)
        // stopMetaData is nullable, so the safe call lets a missing data object fail the equality
        // check instead of throwing.
        assertEquals("4821", stop.stopMetaData?.pin)
        // The timestamp exceeds the Int range, so it must be read as a Long to match.
        assertEquals(1_700_000_000_000L, stop.schedule.displayTimeStamp)
        assertEquals("Springdale", stop.accessPoint.address.city)
        // A zero delta requires the exact double read from the JSON.
        assertEquals(36.18, stop.accessPoint.latLong.lat, 0.0)
        // instructions is nullable, so an absent list yields null and fails the equality check
        // rather than throwing.
        assertEquals(InstructionType.ACCESS_CODE, stop.instructions?.single()?.type)
        val activity = stop.activities.single()
        assertEquals(ActivityType.DROPOFF, activity.type)
        // TaskInfoItem is compared with equals, so both the task id and the order id must match;
        // the separate taskIds list is not checked.
        assertEquals(listOf(TaskInfoItem("task-1", "order-1")), activity.tasks)
    }

    private companion object {
        /**
         * Each stop's id and metadata sit under the service keys "id" and "data", and its
         * coordinates under lat and lng.
         */
        const val TRIP = """{"status":"OK","payload":{
            "tripId":"trip-7","lastUpdatedTimestamp":5,"status":"STARTED",
            "schedule":{"isASAP":true},
            "data":{"displayId":"T7","hasAlcohol":false,"hasPharmacy":false,"hasPerishable":false,
                    "hasShopper":false,"totalTasks":1,"stopCount":1,"pickUpActivityCount":0},
            "stops":[{"seqNo":1,"type":"CUSTOMER","id":"stop-1","status":"CREATED","lastUpdatedTimestamp":5,
                "schedule":{"displayTimeStamp":1700000000000},"totalShoppingTime":0,
                "accessPoint":{"name":"Ann","address":{"line1":"1 Main St","city":"Springdale"},
                               "latLong":{"lat":36.18,"lng":-94.13}},
                "instructions":[{"type":"ACCESS_CODE","instruction":"1234"}],
                "data":{"pin":"4821"},
                "activities":[{"seqNo":1,"id":"act-1","type":"DROPOFF","status":"CREATED",
                    "lastUpdatedTimestamp":5,"featureFlag":{},"taskIds":["task-1"],
                    "tasks":[{"taskId":"task-1","orderId":"order-1"}]}]}]}}"""
    }
}
