/*
 * Signs in, stores a two-task trip served by TripServer, and drives the router, repositories and
 * presenter from the graph directly, with no screens. Screen interfaces are replaced by proxies
 * that log each call as its method name and arguments, and the tests assert on that log.
 * Repository work runs through io on an RxJava io thread, blocking the test until it ends.
 */
package com.miroro.sparkdriver.features.trips

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ProofOfDeliveryParams
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter
import com.miroro.sparkdriver.features.trips.dropOff.IDeliveryChecklistView
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsInteractor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The rules under the trip's last steps: where each settled task leads, what a partial reject keeps, which reasons send the order back. */
@RunWith(RobolectricTestRunner::class)
class TripEndRulesTest {
    /**
     * Shut down after each test in tearDown.
     */
    private val server = TripServer()
    /**
     * The fixed position handed to the router on every step check.
     */
    private val here = Location("gps").apply { latitude = 40.0; longitude = -75.0 }

    @After
    fun tearDown() = server.shutdown()

    /** A stand-in for a screen interface, recording which of its methods were called with what. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            synchronized(calls) { calls += method.name to args.orEmpty().toList() }
            // A proxy handler's null for a primitive return throws NullPointerException, so
            // boolean and int returns get false and 0. All other returns get null.
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        })

    /**
     * blockingGet waits on the test thread and rethrows any error the work raised.
     */
    private fun <T> io(work: () -> T): T = io.reactivex.Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun eachSettledTaskStateLeadsToItsNextStep() {
        val driver = signIn()
        val trip = storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ENROUTE_TO_DROPOFF"), driver)
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val router = graph<TripFlowRouter>().apply {
            currentTrip = trip
            this.driver = driver
            // Each next step the router picks then shows up as one recorded method name.
            nextTripStepListener = recorder(OnNextTripStepListener::class.java, calls)
        }
        // Sets both stored task states, makes task-1 current with the given status, then runs
        // analyzeTaskStatus. It waits for the first recorded call, and single throws if there is
        // more than one.
        fun nextStepAt(status: String, task1InStore: String, task2InStore: String): String {
            storeTaskStatus("task-1", task1InStore)
            storeTaskStatus("task-2", task2InStore)
            makeCurrent(trip, "task-1", status)
            // Cleared under the lock, since the proxy may record from the thread the router
            // reports on.
            synchronized(calls) { calls.clear() }
            router.analyzeTaskStatus(here)
            waitFor(status) { synchronized(calls) { calls.isNotEmpty() } }
            return synchronized(calls) { calls.single().first }
        }

        // For example, task-1 is on hold and task-2 is still DISPATCHED, so the driver goes to the
        // next task.
        assertEquals("navigateToDeliveryNextTask", nextStepAt("DELIVERY_ON_HOLD", "DELIVERY_ON_HOLD", "DISPATCHED"))
        assertEquals("navigateToReturnOrderItems", nextStepAt("RETURN_ITEMS", "ARRIVED_AT_DROPOFF", "DISPATCHED"))
        assertEquals("navigateToFeedbackFragment", nextStepAt("ENROUTE_TO_RETURN", "ENROUTE_TO_RETURN", "DISPATCHED"))
        assertEquals("navigateToFeedbackFragment", nextStepAt("PARTIAL_DELIVERY", "PARTIAL_DELIVERY", "DISPATCHED"))
        // A returned task-1 with task-2 DELIVERED leaves nothing more, so the trip ends.
        assertEquals("navigateToEndTripFragment", nextStepAt("RETURNED", "RETURNED", "DELIVERED"))
        // After the feedback: another order to deliver, else a rejected one to take back, else the end.
        assertEquals("navigateToDeliveryNextTask", nextStepAt("FEEDBACK", "DELIVERED", "DISPATCHED"))
        assertEquals("navigateToTripToReturn", nextStepAt("FEEDBACK", "ENROUTE_TO_RETURN", "DELIVERED"))
        // REASSIGNED counts neither as an order to deliver nor as one to take back.
        assertEquals("navigateToEndTripFragment", nextStepAt("FEEDBACK", "DELIVERED", "REASSIGNED"))
    }

    @Test
    fun aPartialRejectKeepsTheRestOfTheOrderToDeliver() {
        // Adds ids to both lines by text replacement. If tripJson lacks those exact fragments, the
        // JSON passes through unchanged.
        val lines = tripJson("ENROUTE_TO_DROPOFF", "ARRIVED_AT_DROPOFF")
            .replace("\"lineId\":\"l1\",", "\"lineId\":\"l1\",\"itemId\":11,\"productId\":101,\"tripId\":\"trip-1\",")
            .replace("\"lineId\":\"l2\",", "\"lineId\":\"l2\",\"itemId\":12,\"productId\":102,\"tripId\":\"trip-1\",")
        val driver = signIn()
        val trip = storeTrip(server, lines, driver)
        // Builds a return of task-1 in trip-1 with reason code PR2: quantity units out of of.
        fun returned(productId: Long, description: String, quantity: Int, of: Int) = ReturnItem().apply {
            this.productId = productId; this.description = description; taskId = "task-1"; tripId = "trip-1"
            rejectedQuantity = quantity; initialQuantity = of; rejectReasonCode = "PR2"; returnReason = "Wrong item"; productType = com.miroro.sparkdriver.data.model.OrderItemType.AMBIENT
        }
        val tasks = graph<TaskRepository>()
        // Posts a delivery of task-1, read fresh from the repository each time, and returns the
        // status it ends in.
        fun deliver(): String = io {
            tasks.delivery(trip, tasks.getTask("task-1").blockingGet(), driver.driverUserId,
                ProofOfDeliveryParams(emptyList(), DropOffLocation(40.0, -75.0, "Front door"), false, null, 1L)).blockingGet().taskStatus
        }
        val returns = graph<ReturnsUseCase>()
        val items = graph<ReturnOrderItemsInteractor>()

        // With nothing returned yet, the order is DELIVERED.
        assertEquals("DELIVERED", deliver())
        // One of the two Milk comes back: both lines stay to deliver.
        io { returns.insertReturnItems(listOf(returned(101, "Milk", 1, 2))).blockingGet() }
        val rest = io { items.loadReturnableItems(tasks.getTask("task-1").blockingGet()).blockingGet() }
        // Milk keeps its second unit, so both lines stay returnable, Bread before Milk.
        assertEquals(listOf("Bread", "Milk"), rest.map { it.description })
        assertEquals("PARTIAL_DELIVERY", deliver())
        // Every unit of every line comes back: the order is rejected, nothing is left to deliver.
        io { returns.insertReturnItems(listOf(returned(101, "Milk", 2, 2), returned(102, "Bread", 1, 1))).blockingGet() }
        // Every unit of both lines has come back, so no returnable item is left.
        assertEquals(emptyList<String>(), io { items.loadReturnableItems(tasks.getTask("task-1").blockingGet()).blockingGet() }.map { it.description })
        assertEquals("REJECTED", deliver())
    }

    @Test
    fun aRefusalSendsTheOrderBackAtOnceWhileOtherReasonsWaitOnTheChecklist() {
        val driver = signIn()
        val trip = storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ARRIVED_AT_DROPOFF"), driver)
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val owner = object : LifecycleOwner {
            // Starts RESUMED, so the presenter works as soon as it is attached.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val presenter = graph<DeliveryChecklistPresenter>()
        presenter.attachView(recorder(IDeliveryChecklistView::class.java, calls), owner.lifecycle)
        presenter.initialize(driver, trip, trip.deliveryTasks[0])
        // Waits for the checklist from initialize before any reason is picked, so the clears in
        // after drop it.
        waitFor("the checklist") { synchronized(calls) { calls.any { it.first == "showDeliveryCheckList" } } }
        fun after(reason: ReturnReason): List<String> {
            synchronized(calls) { calls.clear() }
            // The calls are read right after this returns, with no wait, so only calls made before
            // it returns are counted.
            presenter.onReturnReasonSelected(reason)
            return synchronized(calls) { calls.map { it.first } }
        }

        // The customer refused it: the return-items sheet, the checklist stays as it is.
        assertEquals(listOf("showReturnItemsBottomSheet", "showDeliveryCheckList"), after(ReturnReason("3P621", "Customer refused")))
        // Not at home: the checklist ends in a return-order card, the other options hidden.
        val notHome = after(ReturnReason("LMD803", "Customer not home"))
        assertEquals(listOf("hideOtherOptions", "showDeliveryCheckList"), notHome)
        // The checklist call takes one argument, the row list. Its last row is checked by class
        // simple name.
        val rows = synchronized(calls) { calls.last().second.single() as List<*> }
        assertEquals("ReturnOrderCheckListItem", rows.last()!!.javaClass.simpleName)
    }
}
