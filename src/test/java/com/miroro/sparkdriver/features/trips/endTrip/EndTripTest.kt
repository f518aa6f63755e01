/*
 * Stores a two-order trip, with one order delivered and one returned, makes it current with the
 * first task at FEEDBACK, and opens the trip screen, which must route to the end-of-trip step.
 * Tapping Done there must finish the screen with RESULT_OK, with the trip's status and id as
 * extras, and must leave the device with no current trip.
 */
package com.miroro.sparkdriver.features.trips.endTrip

import android.app.Activity
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.makeCurrent
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeTaskStatus
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.features.trips.graph
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Once every order is settled, the trip's end lists them and Done completes the trip. */
@RunWith(RobolectricTestRunner::class)
class EndTripTest {
    /**
     * A fresh server is made for each test and shut down after it.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theEndListsEachOrderAndDoneCompletesTheTrip() {
        // One order delivered (its feedback given), the other returned to the store.
        val trip = storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ARRIVED_AT_DROPOFF"), signIn())
        storeTaskStatus("task-1", "DELIVERED")
        storeTaskStatus("task-2", "RETURNED")
        makeCurrent(trip, "task-1", "FEEDBACK")
        val screen = openTripScreen()
        // requireView throws if the fragment has no view, so the end step must have been created
        // by now.
        val end = screen.step<EndTripFragment>().requireView()
        // Both orders are listed.
        waitFor("both orders") { "Done" in end.shownTexts() && end.shownTexts().containsAll(listOf("Casey Jones", "Robin Lee")) }

        end.tap("Done")
        // The result is read only once the screen is finishing.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Both extras are read with NewTripActivity's own constants as keys.
        assertEquals("COMPLETED", shadowOf(screen).resultIntent.getStringExtra(NewTripActivity.INTENT_TRIP_STATUS_EXTRA))
        assertEquals("trip-1", shadowOf(screen).resultIntent.getStringExtra(NewTripActivity.INTENT_TRIP_ID_EXTRA))
        // A freelancer's trip completes on the device: it is no longer the current trip.
        assertTrue(graph<CurrentTripInteractor>().getCurrentTrip().subscribeOn(Schedulers.io()).materialize().blockingGet().isOnError)
    }
}
