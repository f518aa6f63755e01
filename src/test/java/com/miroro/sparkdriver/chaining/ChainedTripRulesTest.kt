/*
 * Runs the app's own ChainingTripFlowRouter, trip repository and tracking manager against
 * ChainedTripHost, which serves the trip from a loopback server and stores it as the current trip.
 * nextStep turns whichever listener method the router calls after handleTripStatus into a short
 * label. Each router test compares that label for a mix of trip, stop, activity and shopping
 * states. The other tests check that stops keep optional data and instructions, and that starting
 * tracking brings up the tracking service with a notification whose tap opens
 * NewChainingTripActivity.
 */
package com.miroro.sparkdriver.chaining

import android.Manifest
import android.app.NotificationManager
import com.miroro.sparkdriver.chaining.ChainedTripHost.Companion.TRIP_ID
import com.miroro.sparkdriver.chaining.ChainedTripHost.Companion.tripJson
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.chaining.tracking.ChainingTripTrackingService
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The rules under the chained trip's steps: which step follows which from the trip, stop and
 * activity states, and how a trip's stops are kept.
 */
@RunWith(RobolectricTestRunner::class)
class ChainedTripRulesTest {

    /**
     * One host per test instance; tearDown stops its server after each test.
     */
    private val host = ChainedTripHost()

    @After
    fun tearDown() = host.shutdown()

    /**
     * Runs the block on a new single-thread executor and waits for its result, keeping repository
     * reads off the main thread, as storeCurrentTrip does for its writes.
     */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The step the trip screen's router picks for the stored trip. */
    private fun nextStep(): String {
        // A thread-safe list, since callbacks may add to it while the test thread polls it.
        val steps = CopyOnWriteArrayList<String>()
        val router = host.provided<ChainingTripFlowRouter>("chainingTripFlowRouter")
        // Each callback adds its own label, and arrival and drop-off labels include their
        // argument, so a wrong target or a wrong stop both show in the compared text.
        router.nextChainedTripStepListener = object : OnNextChainedTripStepListener {
            override fun onNextTripStep() { steps += "next" }
            override fun navigateToHome() { steps += "home" }
            override fun navigateToStopArrivalFragment(tripId: String, displayTripId: String) { steps += "arrival $displayTripId" }
            override fun navigateToStopListFragment() { steps += "stop list" }
            override fun navigateToPickupChecklistFragment() { steps += "pickup" }
            override fun navigateToDropOffChecklist(stopId: String) { steps += "drop-off $stopId" }
            override fun startShopping() { steps += "shopping" }
            override fun showFeedbackScreen(model: FeedbackUIModel) { steps += "feedback" }
            override fun showTripCanceledBottomSheet(canceledTripMessage: String, buttonText: String?) { steps += "cancelled" }
        }
        // The router may answer only after queued main-looper work, hence the polling below.
        router.handleTripStatus()
        // Polls for up to ten seconds. Every label recorded by then is joined, so a second
        // callback reads as "a, b" and fails the equality check.
        host.idleUntil { steps.isNotEmpty() }
        return steps.joinToString()
    }

    @Test
    fun theRouterPicksTheStepFromTheTripStopAndActivityStates() {
        // The router tests run with the chaining trip model flag on; the storage test below signs
        // in with no flags.
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)

        // A first stop not yet on the way is arrived at; a later one is chosen from the list.
        host.storeCurrentTrip(tripJson("INPROGRESS"), stopId = "stop-1")
        assertEquals("arrival T7", nextStep())
        // Each later store of the same trip in a test carries a larger lastUpdatedTimestamp than
        // the one before: 5 by default, then 6, 7 and 8.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", timestamp = 6), stopId = "stop-2")
        assertEquals("stop list", nextStep())

        // At an arrived stop, the activity decides: a drop-off opens its stop's checklist.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", customerStop = "ARRIVED",
            pickup = "COMPLETED", dropOff = "INPROGRESS", timestamp = 7), stopId = "stop-2", activityId = "act-2")
        // The current stop has ARRIVED and its current activity act-2 is a DROPOFF in progress, so
        // the drop-off checklist opens for stop-2.
        assertEquals("drop-off stop-2", nextStep())

        // A stop the driver could not serve goes back to the list.
        host.storeCurrentTrip(tripJson("INPROGRESS", customerStop = "REJECTED", timestamp = 8), stopId = "stop-2")
        // The store stop is back at CREATED here; the REJECTED customer stop alone leads to the
        // stop list.
        assertEquals("stop list", nextStep())
    }

    @Test
    fun anArrivedStoreWithShopperOrdersGoesToShoppingUntilItsShoppingEnds() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // String.replace changes every match. The only "isShopper":false, in the task attributes,
        // becomes true, and both "store":"100", entries gain the shopDetails object: the one in
        // the store's access point and the one in the task detail.
        fun shopping(status: String, timestamp: Long) = host.storeCurrentTrip(
            tripJson("INPROGRESS", storeStop = "ARRIVED", pickup = "INPROGRESS", timestamp = timestamp)
                .replace("\"isShopper\":false", "\"isShopper\":true")
                .replace("\"store\":\"100\",", "\"store\":\"100\",\"shopDetails\":{\"status\":\"$status\",\"shopTimeInMin\":20},"),
            stopId = "stop-1", activityId = "act-1")

        // Shopping not started or under way opens the shopper.
        shopping("NOT_STARTED", 5)
        // NOT_STARTED at an arrived store with a pickup in progress leads to shopping.
        assertEquals("shopping", nextStep())
        // Shopping that failed leaves the driver to choose the next stop.
        shopping("ERROR", 6)
        assertEquals("stop list", nextStep())
        // Shopping cancelled for every order ends the trip.
        shopping("CANCELLED", 7)
        // CANCELLED ends the trip and clears the current trip, as the next assertion checks.
        assertEquals("home", nextStep())
        assertNull(host.provided<ChainingTripRepository>("chainingTripRepositoryProvider").getCurrentTripId())
    }

    @Test
    fun aTripWithEveryStopDoneIsCompletedAndTheDriverGoesHome() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // Every stop and activity is COMPLETED while the trip itself is still INPROGRESS.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", customerStop = "COMPLETED",
            pickup = "COMPLETED", dropOff = "COMPLETED"), stopId = "stop-2")

        assertEquals("home", nextStep())
        // The trip is no longer the current one.
        assertNull(host.provided<ChainingTripRepository>("chainingTripRepositoryProvider").getCurrentTripId())
    }

    @Test
    fun aStopIsKeptWithOrWithoutItsDataAndInstructions() {
        host.signIn()
        // customerStopData goes into the customer stop just before "activities", so it must end
        // with a comma, as this one does; the store stop gets neither key.
        val withPin = tripJson(customerStopData = """"data":{"pin":"4821"},"instructions":[{"type":"ACCESS_CODE","instruction":"1234"}],""")
        host.storeCurrentTrip(withPin)
        val trips = host.provided<ChainingTripRepository>("chainingTripRepositoryProvider")

        // Stops are keyed by stopId; getValue throws if a stop was not stored.
        val stored = onWorker { trips.fetchLocalTripDetails(TRIP_ID).blockingGet() }.stops.associateBy { it.stopId }
        assertEquals("4821", stored.getValue("stop-2").stopMetaData?.pin)
        assertEquals("1234", stored.getValue("stop-2").instructions?.single()?.instruction)
        // The store stop came without "data" and "instructions".
        assertNull(stored.getValue("stop-1").stopMetaData)
        assertNull(stored.getValue("stop-1").instructions)
    }

    @Test
    fun chainingTrackingStartsTheChainingTripServiceWhoseNotificationLeadsBackToTheTrip() {
        host.signIn()
        val app = host.app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location permission was granted just above, before the manager is asked to start
        // tracking.
        host.provided<ChainingTrackingServiceManager>("chainingTrackingServiceManager").startTripTrackingService()
        // The condition is never true, so this runs the main looper for the full 2000 ms to let
        // queued start-up work finish.
        host.idleUntil(2000) { false }

        assertEquals(ChainingTripTrackingService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        // The last posted notification is taken to be the service's foreground one; its content
        // intent is checked next.
        val foreground = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val tapped = shadowOf(foreground.contentIntent).savedIntents.last()
        // Tapping the notification opens NewChainingTripActivity.
        assertEquals(NewChainingTripActivity::class.java.name, tapped.component?.className)
    }
}
