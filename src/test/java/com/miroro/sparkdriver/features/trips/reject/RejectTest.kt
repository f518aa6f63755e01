/*
 * Drives rejections at the drop-off under Robolectric, from the driver's reason sheet and from the
 * associate's item and reason screens. Each test has the test server answer the reason-code
 * lookups, stores a trip in a drop-off status, opens the trip screen and follows the sheets and
 * screens the taps open. The outcome is read from the last dispatcher/taskstatus post through
 * lastStatusPost, or, when no post is sent, from local storage. associateReturningItems and
 * giveReason serve the associate tests. The first stores a trip opened on its items, with item
 * details added to each line. The second runs SelectReasonActivity by hand and hands its result
 * back, since Robolectric records started activities instead of launching them.
 */
package com.miroro.sparkdriver.features.trips.reject

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.db.ReturnsDataSource
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment
import com.miroro.sparkdriver.features.trips.dropOff.ReturnItemsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ReturnReasonsBottomSheet
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.graph
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.openOptions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The customer turns the order down at the door: a driver rejects it whole with a reason from the
 * drop-off checklist; an associate picks the items to take back, with a reason for them, all of
 * them or some.
 */
@RunWith(RobolectricTestRunner::class)
class RejectTest {
    /**
     * Answers and records the app's calls for one test; shut down after it.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits for at least one task-status post, then parses the most recent body and returns its
     * payload object.
     */
    private fun lastStatusPost(): JSONObject {
        waitFor("the status post") { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        return JSONObject(server.callsTo("dispatcher/taskstatus").last().body).getJSONObject("payload")
    }

    @Test
    fun undeliverableWithAReasonSendsTheOrderBackAndAsksForFeedback() {
        // Order-level reasons for an attended rejection; the sheet is expected to list both
        // descriptions.
        server.answer("app/v2/reasoncode", """[{"entityType":"Order","action":"REJECT_ATTENDED","returnReasonCodes":[
            {"code":"3P621","description":"Customer refused the order"},{"code":"LMD803","description":"Customer not home"}]}]""")
        // Task status ARRIVED_AT_DROPOFF routes the screen to DeliveryChecklistFragment.
        storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ARRIVED_AT_DROPOFF"), signIn())
        val trip = openTripScreen()
        trip.step<DeliveryChecklistFragment>()
        waitFor { "Other options" in trip.window.decorView.shownTexts() }
        trip.window.decorView.openOptions("Other options")
        trip.window.decorView.tap("Delivery issue")

        val reasons = trip.sheet<ReturnReasonsBottomSheet>()
        assertTrue(reasons.shownTexts().containsAll(listOf("Customer refused the order", "Customer not home")))
        // Held so its enabled state can be checked before and after a reason is picked.
        val submit = reasons.find { it.id == R.id.submitButton }!!
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled)
        reasons.tap("Customer refused the order")
        waitFor { submit.isEnabled }
        submit.fingerTap()
        // The customer refused it: the driver confirms taking the items back.
        trip.sheet<ReturnItemsBottomSheet>().find { it.id == R.id.confirmButton }!!.fingerTap()

        // Rejecting the only remaining order moves the trip on to feedback.
        val feedback = trip.step<FeedbackFragment>()
        waitFor { "1 rejected order" in feedback.requireView().shownTexts() }
        val status = lastStatusPost()
        // Eg picking "Customer refused the order" posts its code, 3P621, with the description as
        // comments, and the order heads back with status ENROUTE_TO_RETURN.
        assertEquals("ENROUTE_TO_RETURN", status.getString("eventStatus"))
        assertEquals("3P621", status.getString("reasonCode"))
        assertEquals("Customer refused the order", status.getString("comments"))
    }

    /** A trip whose first order an associate is taking back, the order screen open on its items. */
    private fun associateReturningItems(): Pair<NewTripActivity, View> {
        // Two lookups are primed: app/reasoncode holds the per-item reasons (PR1, PR2) and
        // app/v2/reasoncode the whole-order one (FR1); the tests below show which is posted when.
        server.answer("app/reasoncode", """{"returnReasonCodes":[{"code":"PR1","description":"Damaged"},{"code":"PR2","description":"Wrong item"}]}""")
        server.answer("app/v2/reasoncode", """[{"entityType":"Order","action":"REJECT","returnReasonCodes":[{"code":"FR1","description":"Customer refused"}]}]""")
        // Task status RETURN_ITEMS opens the trip on ReturnOrderItemsFragment; the replaces add
        // itemId, productId, tripId and unitPrice to lines l1 and l2.
        val lines = tripJson("ENROUTE_TO_DROPOFF", "RETURN_ITEMS")
            .replace("\"lineId\":\"l1\",", "\"lineId\":\"l1\",\"itemId\":11,\"productId\":101,\"tripId\":\"trip-1\",\"unitPrice\":3.5,")
            .replace("\"lineId\":\"l2\",", "\"lineId\":\"l2\",\"itemId\":12,\"productId\":102,\"tripId\":\"trip-1\",\"unitPrice\":2.0,")
        storeTrip(server, lines, signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","driverType":"REGULAR","contractType":"CONTRACTED_FLEET"}"""))
        val trip = openTripScreen()
        val root = trip.step<ReturnOrderItemsFragment>().requireView()
        // Both items must be listed before a test selects among them.
        waitFor { root.shownTexts().containsAll(listOf("Milk", "Bread")) }
        return trip to root
    }

    /** Proceeds to the reasons screen the order screen opens, picks [reason] for all items and proceeds. */
    private fun giveReason(trip: NewTripActivity, reason: String): SelectReasonActivity {
        // Proceed starts SelectReasonActivity for a result; the recorded intent is used to build
        // it below.
        trip.window.decorView.tap("Proceed")
        val intent = shadowOf(trip).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(SelectReasonActivity::class.java, intent).setup().get()
        val dialog = screen.sheet<SelectReasonDialog>()
        waitFor { reason in dialog.shownTexts() }
        dialog.tap(reason)
        // Picking a reason alone does not apply it; the select button does.
        dialog.find { it.id == R.id.selectButton }!!.fingerTap()
        waitFor { reason in screen.window.decorView.shownTexts() }
        screen.window.decorView.tap("Proceed")
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The same intent goes back so Robolectric can match the request code when delivering the
        // result to the trip screen.
        shadowOf(trip).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        return screen
    }

    @Test
    fun anAssociateRejectingEveryItemReturnsTheOrderWithTheReason() {
        val (trip, root) = associateReturningItems()
        // Taps the first CheckedTextView, the selection this test expects to cover every item.
        root.find { it is android.widget.CheckedTextView }!!.fingerTap()
        giveReason(trip, "Customer refused")

        trip.step<FeedbackFragment>()
        val status = lastStatusPost()
        // With every item going back the order is RETURNED, with the order-level code FR1 rather
        // than an item code.
        assertEquals("RETURNED", status.getString("eventStatus"))
        assertEquals("FR1", status.getString("reasonCode"))
        assertEquals("Customer refused", status.getString("comments"))
    }

    @Test
    fun anAssociateGivingAReasonToOneItemOnlyIsAskedForTheOthers() {
        val (trip, root) = associateReturningItems()
        root.find { it is android.widget.CheckedTextView }!!.fingerTap()
        trip.window.decorView.tap("Proceed")
        val intent = shadowOf(trip).nextStartedActivityForResult.intent
        // Built by hand from the recorded intent, as in giveReason, but the reasons are given item
        // by item here.
        val screen = Robolectric.buildActivity(SelectReasonActivity::class.java, intent).setup().get()
        // The sheet for all items is closed; the first item alone gets a reason.
        screen.sheet<SelectReasonDialog>().find { it.id == R.id.cancelButton }!!.fingerTap()
        // Opens the reason sheet for the first product card only.
        screen.window.decorView.find { it.id == R.id.productInfoCard }!!.fingerTap()
        val dialog = screen.sheet<SelectReasonDialog>()
        dialog.tap("Customer refused")
        dialog.find { it.id == R.id.selectButton }!!.fingerTap()
        screen.window.decorView.tap("Proceed")

        // Up to 20 seconds, as the prompt appears only after Proceed checks every item.
        waitFor(seconds = 20) { "Select a reason for each item" in screen.window.decorView.shownTexts() }
        // The screen stays open, so no result reaches the trip.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anAssociateRejectingSomeItemsKeepsDeliveringTheRest() {
        val (trip, root) = associateReturningItems()
        // Finds the CheckBox whose parent row holds a productName reading Bread, so the pick is
        // tied to the product, not its position.
        val bread = root.find { it is CheckBox && (it.parent as View).find { row -> row.id == R.id.productName && (row as android.widget.TextView).text == "Bread" } != null }
        (bread as CheckBox).fingerTap()
        // "Wrong item" is PR2 in the per-item reasons.
        giveReason(trip, "Wrong item")

        // Back at the door with the rest of the order; Bread goes back to the store with its reason.
        trip.step<DeliveryChecklistFragment>()
        val returns = graph<ReturnsDataSource>().getReturnsByTask("task-1")
        // Only Bread is stored as a return, with the item code from app/reasoncode.
        assertEquals(listOf("Bread" to "PR2"), returns.map { it.description to it.rejectReasonCode })
        val task = graph<TaskRepository>().currentTask.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // The task stays at the door for the remaining items, and nothing is posted to
        // dispatcher/taskstatus.
        assertEquals(TaskStatusType.ARRIVED_AT_DROPOFF.name, task.taskStatus)
        assertTrue(server.callsTo("dispatcher/taskstatus").isEmpty())
    }
}
