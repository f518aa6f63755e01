package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.waitForStep
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the way to the customers, reached as NewTripActivity routes a trip whose first order is en route. */
@RunWith(RobolectricTestRunner::class)
class DeliveryProgressTest {
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun arrivingAtTheCustomerSendsArrivedAtDropOffAndOpensTheDropOffChecklist() {
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ENROUTE_TO_DROPOFF"))
        screen.waitForStep<DeliveryProgressFragment>()
        waitFor { "Casey Jones" in screen.texts }

        screen.findViewById<View>(R.id.atDeliveryLocationButton).performClick()
        screen.waitForStep<DeliveryChecklistFragment>()
        val sent = server.callsTo("dispatcher/taskstatus").single().body
        assertTrue(sent, sent.contains("\"taskId\":\"task-1\"") && sent.contains("ARRIVED_AT_DROPOFF"))
        // The checklist starts at confirming the address, with the customer's name and the order's items below.
        waitFor { "Confirm address" in screen.texts }
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Casey Jones", "Drop off notes")))
    }
}
