/*
 * Covers the reschedule sheet opened from the delivery progress: postponing the order to a later
 * slot, or releasing it. setUp has to run before rescheduleSheet opens the screen: it enables the
 * flag, primes the release and reason-code answers, and stores a trip whose customer window ends
 * at a fixed time. Both tests open the sheet through rescheduleSheet, act on it, and then check
 * where the screen went and what the server received.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.enable
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the way to a customer, the driver puts the order off for later, or hands it back for another day. */
@RunWith(RobolectricTestRunner::class)
class RescheduleTest {
    /**
     * Records the calls each test reads back; shut down after every test.
     */
    private val server = TripServer()

    @Before
    fun setUp() {
        // Without this flag the Reschedule entry is expected to be absent.
        enable(FeatureFlag.OFFERS_RESCHEDULE)
        // An empty array answers the release call, so releasing gets a reply.
        server.answer("dispatcher/delivery/release", "[]")
        // RS9 is the only reason offered, so both postponing and releasing send it.
        server.answer("app/reasoncode", """{"returnReasonCodes":[{"code":"RS9","description":"Later today"}]}""")
        // The customer's window ends at 1:00 AM (UTC).
        storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ENROUTE_TO_DROPOFF", "\"customerEndTime\":1893459600000,"), signIn())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun rescheduleSheet(): Pair<com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity, android.view.View> {
        val trip = openTripScreen()
        trip.step<DeliveryProgressFragment>()
        waitFor { "Reschedule" in trip.window.decorView.shownTexts() }
        trip.window.decorView.tap("Reschedule")
        val sheet = trip.sheet<RescheduleBottomSheet>()
        // The first slot is half an hour after the window's end, so its showing means the times
        // are built.
        waitFor { "1:30 AM" in sheet.shownTexts() }
        return trip to sheet
    }

    @Test
    fun postponingPutsTheOrderOnHoldUntilTheChosenTimeAndOpensTheNextOrder() {
        val (trip, sheet) = rescheduleSheet()
        // Four times, half an hour apart, after the customer's window.
        assertEquals(listOf("1:30 AM", "2:00 AM", "2:30 AM", "3:00 AM"), sheet.shownTexts().filter { it.endsWith("AM") })
        // Postponing stays disabled until a time is picked.
        val postpone = sheet.find { it.id == R.id.btnConfirmPostpone } as com.miroro.sparkdriver.ui.view.SwipeButton
        assertFalse(postpone.isEnabled)
        assertEquals(emptyList<String>(), sheet.overlappingTexts())
        // Picks the first radio button, the 1:30 AM slot.
        sheet.find { it.id == R.id.radioButton }!!.fingerTap()
        waitFor { postpone.isEnabled }
        postpone.swipe()

        // The postponed order leaves the trip's current stop, so the next order's screen opens.
        trip.step<DeliveryNextTaskFragment>()
        waitFor("the status post") { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        val status = JSONObject(server.callsTo("dispatcher/taskstatus").single().body).getJSONObject("payload")
        assertEquals("task-1", status.getString("taskId"))
        assertEquals("DELIVERY_ON_HOLD", status.getString("eventStatus"))
        assertEquals("RS9", status.getString("reasonCode"))
        // 1893459600000 + 30 × 60,000 = 1893461400000, the 1:30 AM slot as epoch milliseconds,
        // sent as a string in comments.
        assertEquals((1893459600000 + 30 * 60_000).toString(), status.getString("comments"))
    }

    @Test
    fun reschedulingReleasesTheOrderAndLeavesTheTripForTheHome() {
        val (trip, sheet) = rescheduleSheet()
        (sheet.find { it.id == R.id.btnConfirmReschedule } as com.miroro.sparkdriver.ui.view.SwipeButton).swipe()

        // Releasing the only order ends the trip screen.
        waitFor { trip.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(trip).nextStartedActivity.component?.className)
        val release = JSONObject(server.callsTo("dispatcher/delivery/release").single().body).getJSONObject("payload")
        assertEquals("RS9", release.getString("reasonCode"))
        // The release names the trip and its one order, order-1.
        assertEquals("""[{"tripId":"trip-1","orderIds":["order-1"]}]""", release.getJSONArray("trips").toString())
    }
}
