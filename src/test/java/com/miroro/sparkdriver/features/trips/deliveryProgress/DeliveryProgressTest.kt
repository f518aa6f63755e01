/*
 * Each test stores the two-order trip with both the trip and its tasks at ENROUTE_TO_DROPOFF
 * through the loopback TripServer, opens NewTripActivity, and waits until DeliveryProgressFragment
 * fills the trip content frame. The first test swipes the arrival button, then checks the
 * task-status request the server recorded and the checklist step that follows. The second test
 * registers a dialer, taps the contact button and checks the dial intent the screen starts.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.content.Intent
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import com.miroro.sparkdriver.features.trips.swipeButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the way to the customers, reached as NewTripActivity routes a trip whose first order is en route. */
@RunWith(RobolectricTestRunner::class)
class DeliveryProgressTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server whose recorded
     * calls start empty; single() below relies on that.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun arrivingAtTheCustomerSendsArrivedAtDropOffAndOpensTheDropOffChecklist() {
        // The ENROUTE_TO_DROPOFF statuses are what make NewTripActivity route to the delivery
        // progress step.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ENROUTE_TO_DROPOFF"))
        screen.step<DeliveryProgressFragment>()
        // Casey Jones is task-1's customer, the first drop in tripJson.
        waitFor { "Casey Jones" in screen.texts }
        // Any overlap is reported as a quoted pair of texts, so an empty list means nothing is
        // drawn over anything else.
        assertEquals(emptyList<String>(), screen.window.decorView.overlappingTexts())

        // swipe() drags the knob to the track's end and then idles a second so the button can act.
        screen.window.decorView.swipeButton(R.id.atDeliveryLocationButton).swipe()
        screen.step<DeliveryChecklistFragment>()
        // callsTo matches by substring. single() fails if the status was sent zero times or more
        // than once, and the body is checked as raw JSON text.
        val sent = server.callsTo("dispatcher/taskstatus").single().body
        assertTrue(sent, sent.contains("\"taskId\":\"task-1\"") && sent.contains("ARRIVED_AT_DROPOFF"))
        // The checklist starts at confirming the address, with the customer's name and the order's items below.
        waitFor { "Confirm address" in screen.texts }
        // On failure, the message lists every text shown on the screen.
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Casey Jones", "Drop off notes")))
    }

    @Test
    fun contactingTheCustomerDialsTheCustomersNumber() {
        // A phone with a SIM and a dialer.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // An activity is registered for ACTION_DIAL with tel: data, so a dial intent resolves on
        // the test device.
        val dialer = android.content.ComponentName("com.phone", "com.phone.Dialer")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, android.content.IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ENROUTE_TO_DROPOFF"))
        screen.step<DeliveryProgressFragment>()
        waitFor { "Casey Jones" in screen.texts }
        shadowOf(screen.getSystemService(android.telephony.TelephonyManager::class.java)).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY)

        screen.window.decorView.tap("Contact customer")
        // The conversation service has no texting number for this order, so the app dials.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // The wait only peeks; this call takes the started intent off the queue.
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // 5551234 is task-1's customer phone in tripJson, so the dial goes to the first order's
        // customer.
        assertEquals("tel:5551234", dial.dataString)
    }
}
