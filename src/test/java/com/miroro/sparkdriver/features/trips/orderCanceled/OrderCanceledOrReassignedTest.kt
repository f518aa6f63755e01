/*
 * Drives the trip screen under Robolectric through two dispatcher pushes that take an order off an
 * open two-order trip. Each test stores the trip with the test server and signs in, opens the trip
 * screen, and waits for the step its status routes to. It then sends the push and checks three
 * things: the sheet that appears, the tasks TaskRepository still lists as deliverable, and where
 * the screen goes after OK. JUnit builds a new instance for each test, so each test gets its own
 * server, shut down after it.
 */
package com.miroro.sparkdriver.features.trips.orderCanceled

import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.graph
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.push
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dispatcher takes an order off the trip while the trip screen is open: cancelled before pickup, or handed to another driver. */
@RunWith(RobolectricTestRunner::class)
class OrderCanceledOrReassignedTest {
    /**
     * Serves and records the app's calls for this test; shut down in tearDown so no server
     * outlives its test.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anOrderCancelledBeforePickupLeavesTheTripAndTheDriverGoesHome() {
        // Trip status ENROUTE_TO_PICKUP with task status DISPATCHED is what puts the screen on
        // ConfirmArrivalFragment.
        storeTrip(server, tripJson("ENROUTE_TO_PICKUP", "DISPATCHED"), signIn())
        val trip = openTripScreen()
        trip.step<ConfirmArrivalFragment>()

        // orderIds is a JSON array held as a string; only order-2 is named, so order-1 should stay
        // on the trip.
        push("type" to "CANCEL_TASK", "tripId" to "trip-1", "orderIds" to "[\"order-2\"]", "title" to "Order cancelled", "text" to "Order order-2 was cancelled")
        // The cancel push is expected to raise OrderCanceledDialogFragment over the trip screen.
        val sheet = trip.sheet<OrderCanceledDialogFragment>()
        assertTrue(sheet.shownTexts().toString(), "Trip update" in sheet.shownTexts())
        // The push gives no new estimate and no removed stop: the sheet shows neither.
        assertTrue(sheet.shownTexts().toString(), listOf("New estimate", "Removed from this trip").none { it in sheet.shownTexts() })
        // Runs the repository read on the io scheduler and blocks the test until it yields, so the
        // check sees the tasks as stored after the push.
        val tasks = graph<TaskRepository>().getDeliverableTasks("trip-1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // Only order-1 is left, so the cancelled order-2 was dropped from local storage before the
        // driver taps OK.
        assertEquals(listOf("order-1"), tasks.map { it.orderId })

        sheet.tap("OK")
        // Acknowledging the cancel closes the trip screen rather than carrying on with order-1.
        waitFor { trip.isFinishing }
        // Robolectric records started intents instead of launching them; the next one must be for
        // HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(trip).nextStartedActivity.component?.className)
    }

    @Test
    fun anotherOrderReassignedIsShownThenTheTripGoesOnWithoutIt() {
        storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ENROUTE_TO_DROPOFF"), signIn())
        val trip = openTripScreen()
        trip.step<DeliveryProgressFragment>()
        // Waits until the progress shows Robin Lee, so the trip has loaded before the push
        // arrives.
        waitFor { "Robin Lee" in trip.window.decorView.shownTexts() }

        // Unlike the cancel, the reassign push names the task as well as the order.
        push("type" to "REASSIGN_TASK", "tripId" to "trip-1", "taskIds" to "[\"task-2\"]", "orderIds" to "[\"order-2\"]")
        val sheet = trip.sheet<OrderReassignedBottomSheet>()
        waitFor { "Order order-2 was reassigned to another driver." in sheet.shownTexts() }
        // The title tells which of the trip's orders it was (the second), above its message and OK; nothing else shows.
        assertEquals(listOf("Order 2 was reassigned", "Order order-2 was reassigned to another driver.", "OK"), sheet.shownTexts())
        // overlappingTexts lists texts drawn over one another; an empty list means the sheet lays
        // out cleanly.
        assertEquals(emptyList<String>(), sheet.overlappingTexts())
        sheet.tap("OK")

        waitFor { !sheet.isShown }
        // Compares task ids rather than order ids: task-2 is gone and task-1 is kept.
        assertEquals(listOf("task-1"), graph<TaskRepository>().getDeliverableTasks("trip-1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().map { it.id })
    }
}
