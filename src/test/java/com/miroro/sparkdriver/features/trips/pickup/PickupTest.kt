package com.miroro.sparkdriver.features.trips.pickup

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pickup, each step reached as NewTripActivity routes the trip by its status. */
@RunWith(RobolectricTestRunner::class)
class PickupTest {
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun arrivingAtTheStoreSendsArrivedAtPickupAndListsTheOrdersToPickUp() {
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_PICKUP"))
        screen.step<ConfirmArrivalFragment>()
        waitFor { "Main Street Store" in screen.texts }
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Trip T-100", "Pick up at the curbside", "1 Store Way, Springfield")))

        // A completed swipe ends in the button's click.
        screen.findViewById<View>(R.id.btnConfirmArrival).performClick()
        screen.step<OrdersToPickupFragment>()
        waitFor { "Order #order-2" in screen.texts }
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Casey Jones", "Order #order-1", "Robin Lee", "Orders ready to go")))
        waitFor { server.callsTo("trip/updatestatus").isNotEmpty() }
        assertTrue(server.callsTo("trip/updatestatus").single().body.contains("\"tripId\":\"trip-1\",\"status\":\"ARRIVED_AT_PICKUP\""))
    }

    @Test
    fun startingTheDeliverySendsTheFirstOrderEnRouteAndShowsTheDeliveryProgress() {
        val screen = openTrip(server, tripJson(status = "ARRIVED_AT_PICKUP", taskStatus = "ARRIVED_AT_PICKUP"))
        screen.step<OrdersToPickupFragment>()
        waitFor { "Order #order-2" in screen.texts }

        screen.findViewById<View>(R.id.swipe_button).performClick()
        screen.step<DeliveryProgressFragment>()
        waitFor { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        val sent = server.callsTo("dispatcher/taskstatus").single().body
        assertTrue(sent, sent.contains("\"taskId\":\"task-1\"") && sent.contains("ENROUTE_TO_DROPOFF"))
        waitFor { "Casey Jones" in screen.texts }
        assertTrue(screen.texts.toString(), "12 Elm St" in screen.texts.joinToString())
    }
}
