/*
 * Checks that a manual ETA check at the pickup store, close enough, marks the trip AT_LOCATION. It
 * then checks that TripAnalyticsManager.arrivedAtStore posts a fraudDetection event with the given
 * reason and with both the store's and the device's coordinates. The event travels through the
 * real TripAnalytics to a loopback server, and the test reads it back from there.
 */
package com.miroro.sparkdriver.analytics

import android.location.Location
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.EtaValidationSource
import com.miroro.sparkdriver.extensions.validateEtaManually
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TripArrivalAnalyticsTest {

    /**
     * Each test instance gets its own started server, shut down after the test.
     */
    private val events = eventServer()

    @After
    fun stop() = events.shutdown()

    @Test
    fun aManualArrivalCheckAtTheStoreIsReportedWithItsLocations() {
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE; the preferences file name keeps this test's data apart.
        val analytics = loopbackTripAnalytics(app, app.getSharedPreferences("trip-analytics-test", 0), events)
        val trip = Trip().apply {
            tripId = "trip-1"
            deliveryTasks = emptyList()
            deliveryStartPoint = DeliveryStartPoint().apply {
                latitude = 43.65
                longitude = -79.38
                fulfillmentType = FulfillmentType.INSTORE
            }
        }
        // about 110 m north of the store: inside the 250 m radius
        val here = Location("gps").apply { latitude = 43.651; longitude = -79.38 }
        var measured: LocationInfo? = null

        // The callback receives the location info measured for the check, and the test needs it to
        // run before validateEtaManually returns.
        val eta = trip.validateEtaManually(here, etaSource = EtaValidationSource.AT_PICKUP) { measured = it }
        // If the callback had not run yet, measured would still be null and !! would throw here.
        TripAnalyticsManager(analytics, Gson()).arrivedAtStore(trip, measured!!, "checked on the device")

        assertEquals(TransitStatus.AT_LOCATION, eta.estimatedArrivalTimeResponse.transitStatus)
        val event = events.postedEvent("fraudDetection")
        assertEquals("arrivedAtPickup", event.getString("action"))
        val sent = event.getJSONObject("trip")
        assertEquals("checked on the device", sent.getString("reason"))
        // destinationLatitude comes from the store's start point, 43.65, and latitude from the
        // device, 43.651.
        assertEquals("43.65", sent.getString("destinationLatitude"))
        assertEquals("43.651", sent.getString("latitude"))
    }
}
