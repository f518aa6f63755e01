/*
 * Follows a rejected order back to the store under Robolectric, then checks the return-label
 * screen. rejectedOrderTrip stores a trip whose task status is ENROUTE_TO_RETURN with the
 * refusal's code and description, and marks task-2 DELIVERED; captureAssociateInfoOnReturn comes
 * from its flag. The first two tests open the trip screen at a chosen point and swipe through the
 * return steps, checking the trip-status and task-status posts. The label test starts
 * ReturnLabelScanActivity directly from a ReturnMetaData, with the containers lookup answered by
 * two totes.
 */
package com.miroro.sparkdriver.features.trips.returnItems

import android.app.Activity
import android.widget.EditText
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.makeCurrent
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import com.miroro.sparkdriver.features.trips.storeTaskStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A rejected order goes back to the store at the trip's end: the driver heads there, arrives, and
 * hands the items over to an associate, whose name goes with them. At the door, the return labels
 * are shown for the customer's return.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnsTest {
    /**
     * Answers and records the app's calls for one test; shut down after it.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    /** The first order rejected on the way (the customer refused it), the second delivered. */
    private fun rejectedOrderTrip(status: String = "ENROUTE_TO_DROPOFF", capture: Boolean = false): com.miroro.sparkdriver.data.model.trip.Trip {
        // The flag is spliced in just before displayTripId; the refusal fields come in through
        // tripJson's third argument.
        val trip = storeTrip(server, tripJson(status, "ENROUTE_TO_RETURN", "\"reasonCode\":\"3P621\",\"rejectedDescription\":\"Customer refused the order\",")
            .replace("\"displayTripId\"", "\"captureAssociateInfoOnReturn\":$capture,\"displayTripId\""), signIn())
        // task-2 is marked delivered, so only task-1 still has to go back.
        storeTaskStatus("task-2", "DELIVERED")
        return trip
    }

    /**
     * Each trip-status body's payload as text, for substring checks in order of arrival.
     */
    private fun tripStatusPosts() = server.callsTo("trip/updatestatus")
        .map { JSONObject(it.body).getJSONObject("payload").toString() }

    @Test
    fun afterTheLastFeedbackTheDriverHeadsBackToTheStoreAndArrives() {
        val trip = rejectedOrderTrip()
        // Puts task-2 current at FEEDBACK; from there the screen opens on TripToReturnFragment.
        makeCurrent(trip, "task-2", "FEEDBACK")
        val screen = openTripScreen()
        val toReturn = screen.step<TripToReturnFragment>().requireView()
        waitFor { "Casey Jones" in toReturn.shownTexts() }
        assertEquals(emptyList<String>(), toReturn.overlappingTexts())
        (toReturn.find { it.id == R.id.returnToStoreButton && it.isShown } as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()

        // Swiping back to the store leads to StoreReturnFragment, where arrival is confirmed.
        val store = screen.step<StoreReturnFragment>().requireView()
        waitFor { "Main Street Store" in store.shownTexts() }
        (store.find { it.id == R.id.btnConfirmArrival } as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()

        val returns = screen.step<ReturnItemsFragment>().requireView()
        waitFor { "Casey Jones" in returns.shownTexts() }
        // Exactly two trip-status posts, one per swipe.
        waitFor("the trip status posts") { tripStatusPosts().size == 2 }
        // Order matters: ENROUTE_TO_STORE from the first swipe, then RETURNED_TO_STORE on arrival.
        assertTrue(tripStatusPosts().toString(), "ENROUTE_TO_STORE" in tripStatusPosts()[0] && "RETURNED_TO_STORE" in tripStatusPosts()[1])
    }

    @Test
    fun theItemsAreDroppedOffWithTheAssociatesNameAndTheTripEnds() {
        // A trip already RETURNED_TO_STORE opens on ReturnItemsFragment; capture set to true makes
        // the drop-off ask for the associate.
        rejectedOrderTrip("RETURNED_TO_STORE", capture = true)
        val screen = openTripScreen()
        val returns = screen.step<ReturnItemsFragment>().requireView()
        waitFor { "Casey Jones" in returns.shownTexts() }
        assertEquals(emptyList<String>(), returns.overlappingTexts())
        (returns.find { it.id == R.id.swipe_button } as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()

        // The swipe starts CaptureAssociateInfoActivity for a result; its intent is replayed to
        // build it.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        val capture = Robolectric.buildActivity(CaptureAssociateInfoActivity::class.java, intent).setup().get()
        val root = capture.window.decorView
        val confirm = root.find { it.id == R.id.confirm_drop_off_button } as com.miroro.sparkdriver.ui.view.SwipeButton
        // Confirm waits for the associate's name.
        confirm.swipe()
        // With the name empty the activity stays open.
        assertFalse(capture.isFinishing)
        (root.find { it is EditText } as EditText).setText("Pat Miller")
        confirm.swipe()
        // With a name entered, the second swipe finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        // Passing the same intent lets Robolectric match the request code when returning the
        // result.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)

        // Handing over the last return takes the trip to EndTripFragment.
        screen.step<EndTripFragment>()
        waitFor("the status post") { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        val status = JSONObject(server.callsTo("dispatcher/taskstatus").single().body).getJSONObject("payload")
        assertEquals("task-1", status.getString("taskId"))
        assertEquals("RETURNED", status.getString("eventStatus"))
        // The reason code is the one stored with the trip, 3P621, and the typed name goes as
        // associateReceivingReturn.
        assertEquals("3P621", status.getString("reasonCode"))
        assertEquals("Pat Miller", status.getString("associateReceivingReturn"))
    }

    @Test
    fun theReturnLabelsOfTheOrdersTotesAreShownUntilTheScanIsComplete() {
        // Two totes for task-1, each with its own label barcode.
        server.answer("api/dispatcher/task/containers", """{"deliveryTasks":[{"taskId":"task-1","orderId":"order-1",
            "totes":[{"toteId":"t1","status":"DRIVER_SCANNED_AT_PICKUP","containerBarcode":"RL-0001"},{"toteId":"t2","status":"DRIVER_SCANNED_AT_PICKUP","containerBarcode":"RL-0002"}]}]}""")
        // The trip, the task to scan, its task–order pair, the customer and the order.
        val metaData = ReturnMetaData("trip-1", listOf("task-1"), listOf(TaskInfoItem("task-1", "order-1")), "Casey Jones", "order-1")
        // createInstance builds the launching intent from the metadata.
        val screen = Robolectric.buildActivity(ReturnLabelScanActivity::class.java,
            ReturnLabelScanActivity.createInstance(RuntimeEnvironment.getApplication(), metaData, false)).setup().get()
        val root = screen.window.decorView
        // One label per tote, each with the stop and the order.
        waitFor { root.shownTexts().count { it == "order-1" } == 2 }
        assertTrue(root.shownTexts().contains("Casey Jones"))
        // The containers lookup is asked for task-1.
        assertTrue("task-1" in server.callsTo("api/dispatcher/task/containers").single().body)
        root.tap("Complete scan")
        // Completing closes the screen at once with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
