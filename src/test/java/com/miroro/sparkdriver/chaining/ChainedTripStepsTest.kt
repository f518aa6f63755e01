/*
 * Drives a chained delivery trip through its screens under Robolectric, one test per step: offer
 * acceptance, trip details and start, store arrival, pickup, the stop list, drop-off with
 * passcode, photo skip and return, cancellation, pushes, a shopping pickup and the trip's end.
 * Each test first sets up the shared ChainedTripHost: sign-in with feature flags, canned or
 * refused server answers, a stored current trip and a device position. It then builds the activity
 * from the intent the app's router or createInstance gives, and waits on the UI with idleUntil.
 * Taps and swipes go through Finger and clickText. Checks read visible text through texts, the
 * request bodies the host records, activity results and provided repositories.
 */
package com.miroro.sparkdriver.chaining

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.ChainedTripHost.Companion.TRIP_ID
import com.miroro.sparkdriver.chaining.ChainedTripHost.Companion.tripJson
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleDropOffHostActivity
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ReturnItemsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ReturnReasonsBottomSheet
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.features.offers.OfferExpiredOrAlreadyAcceptedBottomSheet
import com.miroro.sparkdriver.features.trips.push
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ResultPassthroughActivity
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.modules.ShopperInstallerActivity
import com.miroro.sparkdriver.shopper.ShopperActivity
import com.miroro.gif2.Picking2SDK
import com.miroro.gif2.PickingMiniAppActivity
import com.miroro.sparkdriver.ui.view.SwipeButton
import com.miroro.sparkdriver.ui.view.pin.PinInputView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chained trip step by step, each screen started as the app starts it, the app's server on
 * loopback: what the driver sees, and what the server and the trip's Room database get.
 */
@RunWith(RobolectricTestRunner::class)
class ChainedTripStepsTest {

    /**
     * JUnit makes a new instance of this class for each test method, so each test gets its own
     * host, which tearDown shuts down afterwards.
     */
    private val host = ChainedTripHost()

    @After
    fun tearDown() {
        // The shopping test's picking SDK keeps the driver's token in its statics, which a new process starts without.
        Picking2SDK().deInit()
        // @After runs whether the test passed or failed, so the host is shut down after the SDK
        // reset in every case.
        host.shutdown()
    }

    @Test
    fun tripDetailsFromHomeShowTheTripWithStartTrip() {
        // Every test turns on the chaining model flag. The offer redesign flag is added exactly in
        // the tests that open TripDetailsActivity, from home or from the offers list.
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // The lite trip path is answered before the intent is built and setup() runs, so the
        // screen's first fetch of the details already finds the trip.
        host.answer("/api/tripExecutor/trip/app/v1/lite/$TRIP_ID", tripJson())
        // The intent comes from the router the host provides under this name, built as for a trip
        // not yet started, with starting allowed and no other trip in progress.
        val intent = host.provided<AppModuleRouter>("appModuleRouter")
            .getChainTripDetailsHomeActivity(host.app, TRIP_ID, anyTripInProgress = false, canStartTrip = true)

        val activity = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        // The title's text is the signal that the fetched trip has been bound. The checks below
        // depend on it, so the test waits on it rather than for a fixed time.
        host.idleUntil { activity.findViewById<TextView>(R.id.trip_title).text.isNotEmpty() }

        assertEquals("Trip T7", activity.findViewById<TextView>(R.id.trip_title).text.toString())
        // isShown is true only when the view is attached and it and every ancestor are visible, so
        // a button inside a hidden container fails here.
        assertTrue(activity.findViewById<View>(R.id.startTripRegularButton).isShown)
        // One Start trip: the classic details' swipe stays hidden here.
        assertEquals(listOf("Start trip"), texts(activity.window.decorView).filter { it == "Start trip" })
        Finger.assertReadable(activity.window.decorView)
        // Both stops are listed under the summary.
        assertTrue(activity.findViewById<RecyclerView>(R.id.tripDetailsListView).adapter!!.itemCount >= 2)
    }

    @Test
    fun theDriverCancelsATripNotStartedWithAReasonConfirmsAndTheServerDropsIt() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.answer("/api/tripExecutor/trip/app/v1/lite/$TRIP_ID", tripJson())
        // The reason codes answered are grouped by action. This answer holds one
        // BEFORE_TRIP_START_DROP group with one code, which is the reason the sheet must list.
        host.answer("/app/v2/reasoncode", """[{"entityType":"Order","action":"BEFORE_TRIP_START_DROP","program":"REGULAR",
            "returnReasonCodes":[{"code":"LMD1401","description":"Vehicle trouble"}]}]""")
        val intent = host.provided<AppModuleRouter>("appModuleRouter")
            .getChainTripDetailsHomeActivity(host.app, TRIP_ID, anyTripInProgress = false, canStartTrip = true)
        val activity = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        host.idleUntil { activity.findViewById<TextView>(R.id.trip_title).text.isNotEmpty() }

        Finger.tap(activity.findViewById(R.id.cancelTripButton))
        // The sheet is looked up only in the activity's own fragment manager (see sheet). Its view
        // counts as ready once the reason from the answer above is visible in it.
        host.idleUntil { sheet<CancelTripBottomSheet>(activity)?.view?.let { "Vehicle trouble" in texts(it) } == true }
        val sheet = sheet<CancelTripBottomSheet>(activity)!!.requireView()
        // The reasons come first; the confirmation waits for a reason.
        val yes = sheet.findViewById<View>(R.id.btnYesCancelTrip)
        assertFalse(yes.isShown)
        assertShows(sheet, "Cancel this trip?")
        Finger.assertReadable(sheet.rootView)
        // The reason is picked by its exact text before the cancel button is tapped. The
        // confirmation then appears only after that.
        clickText(sheet, "Vehicle trouble")
        Finger.tap(sheet.findViewById(R.id.btnCancelTrip))
        host.idleUntil { yes.isShown }
        Finger.assertReadable(sheet.rootView)
        Finger.tap(yes)

        // The body sent to the drop endpoint must name the trip id and the chosen reason code,
        // both as quoted JSON strings. Passing the body as the assertion message prints it when
        // the check fails.
        val drop = host.awaitBody("/api/tripExecutor/trip/app/drop")
        assertTrue(drop, "\"$TRIP_ID\"" in drop && "\"LMD1401\"" in drop)
        host.idleUntil { activity.isFinishing }
        // The finished details screen must report RESULT_OK to whatever started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun whenTheOrderNotReadyWaitRunsOutTheServerDropsTheChainedTrip() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.answer("/api/tripExecutor/trip/app/v1/lite/$TRIP_ID", tripJson())
        host.answer("/app/v2/reasoncode", """[{"entityType":"Order","action":"POST_ARRIVAL_DROP","program":"REGULAR",
            "returnReasonCodes":[{"code":"LMD1404","description":"Order not ready"}]}]""")
        val intent = host.provided<AppModuleRouter>("appModuleRouter")
            .getChainTripDetailsHomeActivity(host.app, TRIP_ID, anyTripInProgress = false, canStartTrip = true)
        val activity = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        // The sheet is shown directly in its order-not-ready form, with a wait timer of 10 and no
        // confirmation step. The reasons answered above are for POST_ARRIVAL_DROP so that they
        // match this action.
        CancelTripBottomSheet.createInstance(CancelTripUIModel(TRIP_ID, RejectActionType.POST_ARRIVAL_DROP, orderNotReady = true,
            orderNotReadyWaitTimer = 10, showCancelTripConfirmation = false)).show(activity.supportFragmentManager, null)
        host.idleUntil { sheet<CancelTripBottomSheet>(activity)?.view?.let { "Order not ready" in texts(it) } == true }
        val reasons = sheet<CancelTripBottomSheet>(activity)!!.requireView()
        clickText(reasons, "Order not ready")
        Finger.tap(reasons.findViewById(R.id.btnCancelTrip))
        // Picking the order-not-ready reason leads to the wait-time sheet, not to an immediate
        // drop.
        host.idleUntil { sheet<OrderNotReadyWaitTimeBottomSheet>(activity) != null }

        // The wait's timer runs out.
        sheet<OrderNotReadyWaitTimeBottomSheet>(activity)!!.timerCompleted()
        // The drop is awaited only after the timer's end is signalled. Its body must carry the
        // trip id and the order-not-ready code.
        val drop = host.awaitBody("/api/tripExecutor/trip/app/drop")
        assertTrue(drop, "\"$TRIP_ID\"" in drop && "\"LMD1404\"" in drop)
    }

    @Test
    fun atTheStoreTheDriverConfirmsArrivalAndThePickupChecklistFollows() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // The trip is stored in progress, with the store stop en route and stop-1 as current, so
        // the trip screen opens on the arrival step.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ENROUTE"), stopId = "stop-1")
        host.standAt(36.18, -94.13)
        val activity = openTripScreen()
        val arrival = currentStep(activity)
        assertTrue(arrival is StopArrivalFragment)
        assertShows(arrival.requireView(), "1 Store Way")

        Finger.assertReadable(activity.window.decorView)
        // The arrival is confirmed by a swipe, not a tap. The screen must then move to pickup, and
        // the stop update must name stop-1 with ARRIVED.
        Finger.swipe(arrival.requireView().findViewById(R.id.confirmSwipeButton))
        host.idleUntil { currentStep(activity) is ChainingPickupFragment }

        assertTrue(currentStep(activity) is ChainingPickupFragment)
        val update = host.awaitBody("/api/tripExecutor/trip/app/stopUpdate")
        // ARRIVED is matched without quotes, so it only has to appear somewhere in the stop
        // update's body.
        assertTrue(update, "\"stop-1\"" in update && "ARRIVED" in update)
    }

    @Test
    fun awayFromTheStoreWithTheCheckServiceDownTheDriverIsToldSoByTheDevicesOwnEstimate() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // The fraud fields are spliced in by plain text replacement right after the store stop's
        // type key. If tripJson ever writes that fragment differently, replace changes nothing and
        // the stored trip has no fraud detection.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ENROUTE")
            .replace("\"type\":\"STORE\",", "\"type\":\"STORE\",\"fraudDetectionEnabled\":true,\"fraudMaxRetryCount\":2,"), stopId = "stop-1")
        // Every geolocation check is refused with 503. The sheet that follows must therefore rest
        // on the device's own estimate.
        host.refuse("/api/tripExecutor/trip/app/validateGeoLocation", 503, "Service unavailable")
        // about 13 km north of the store
        host.standAt(36.30, -94.13)
        val activity = openTripScreen()
        val arrival = currentStep(activity)
        Finger.swipe(arrival.requireView().findViewById(R.id.confirmSwipeButton))
        // This sheet sits in the arrival fragment's child fragment manager. The sheet helper looks
        // only at the activity's manager, so it would not find it.
        host.idleUntil { arrival.childFragmentManager.fragments.any { it is DriverNotAtLocationBottomSheet } }

        // Exactly four calls reach the failing service before the sheet opens, with
        // fraudMaxRetryCount set to 2 in the stored trip.
        assertEquals(4, host.requestsTo("/api/tripExecutor/trip/app/validateGeoLocation").size)
        val sheet = arrival.childFragmentManager.fragments.filterIsInstance<DriverNotAtLocationBottomSheet>().single()
        // The sheet's VALIDATION_SOURCE argument must be LOCAL, so the verdict shown came from the
        // device, not the server.
        assertEquals(EstimatedArrivalTimeValidationSource.LOCAL, sheet.requireArguments().getSerializable("VALIDATION_SOURCE"))
    }

    /**
     * The current step is whatever fragment fills trip_content_frame. The !! fails the test at
     * once when the frame is empty.
     */
    private fun currentStep(activity: NewChainingTripActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame)!!

    /**
     * Builds the trip screen from its own createInstance intent and waits until the step fragment
     * in the frame has a view. It then idles a further 1000 before returning, so callers start
     * from a settled screen.
     */
    private fun openTripScreen(): NewChainingTripActivity {
        val activity = Robolectric.buildActivity(NewChainingTripActivity::class.java,
            NewChainingTripActivity.createInstance(host.app)).setup().get()
        host.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.trip_content_frame)?.view != null }
        // The predicate is never true, so idleUntil can only return once its limit of 1000 is used
        // up. It serves as a bounded settle that lets posted work run.
        host.idleUntil(1000) { false }
        return activity
    }

    /**
     * Each wanted text only has to be a substring of some visible text, so a short label matches a
     * longer line. The failure message lists every visible text found.
     */
    private fun assertShows(view: View, vararg wanted: String) {
        val shown = texts(view)
        wanted.forEach { text -> assertTrue("$text not in $shown", shown.any { text in it }) }
    }

    /**
     * Collects visible text depth-first in child order. A TextView counts only when isShown and
     * its text is not blank, so hidden or empty views never match, and buttons count because they
     * are TextViews. In a RecyclerView only attached rows are visited, so rows off screen are
     * missing until scrolled into view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    @Test
    fun anArrivedStoreStopOpensThePickupChecklistOfItsOrders() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // The store stop has arrived and its pickup activity act-1 is in progress, which puts the
        // trip screen straight on the pickup checklist.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ARRIVED", pickup = "INPROGRESS"), stopId = "stop-1", activityId = "act-1")

        val fragment = currentStep(openTripScreen())

        assertTrue(fragment is ChainingPickupFragment)
        assertShows(fragment.requireView(), "1 Store Way", "Can't pick up")
        Finger.assertReadable(fragment.requireView())
    }

    @Test
    fun thePickupsReturnItemsConfirmationOpensOnItsOwnScreen() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ARRIVED", pickup = "INPROGRESS"), stopId = "stop-1", activityId = "act-1")
        // The intent ChainingPickupFragment launches for a return-scan confirmation item.
        val intent = ResultPassthroughActivity.createInstance(host.app, ResultPassthroughActivity.Companion.AvailableFragments.RETURN_ITEM_CONFIRMATION)

        // The controller is kept, not just the activity, so that the screen can be recreated
        // below.
        val screen = Robolectric.buildActivity(ResultPassthroughActivity::class.java, intent).setup()
        val activity = screen.get()
        host.idleUntil(1000) { false }

        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is ReturnItemsCheckListFragment && shown.requireView().isShown)
        // The order's header, its lines and the chained confirm button stand one below the other.
        assertTrue(activity.findViewById<View>(R.id.confirmItemsButton).isShown)
        Finger.assertReadable(activity.window.decorView)

        // Built again after a turn of the device, the screen keeps one list of the order's lines, which tells it of the checked ones.
        fun lists() = screen.get().supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<PickupOrderDetailsChecklistFragment>()
        assertEquals(1, lists().size)
        // Recreating the screen mimics a turn of the device. If a second list were added on
        // restore, the count below would be 2 and the check would fail.
        screen.recreate()
        host.idleUntil(1000) { false }
        assertEquals(1, lists().size)
    }

    @Test
    fun theDriverConfirmsTheOrderCompletesThePickupAndTheServerHearsOfIt() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.18, -94.13)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ARRIVED", pickup = "INPROGRESS"), stopId = "stop-1", activityId = "act-1")
        val activity = openTripScreen()
        val pickup = currentStep(activity).requireView()
        val complete = pickup.findViewById<SwipeButton>(R.id.confirmPickupButton)
        // Before the order is confirmed, the order line and its confirm button must show while the
        // complete swipe stays hidden.
        assertShows(pickup, "order-1", "Confirm order")
        assertFalse(complete.isShown)

        Finger.assertReadable(activity.window.decorView)
        // clickText needs the whole text to match, so "Confirm" picks the button and not the
        // "Confirm order" line. The search is also confined to pickupInfoList.
        clickText(pickup.findViewById(R.id.pickupInfoList), "Confirm")
        host.idleUntil { complete.isShown }
        assertTrue(complete.isShown)
        Finger.swipe(complete)

        val update = host.awaitBody("/api/tripExecutor/trip/app/activityUpdate")
        // The activity update must carry act-1 as COMPLETED, matched as exact key-value runs with
        // no spaces.
        assertTrue(update, "\"activityId\":\"act-1\"" in update && "\"activityStatus\":\"COMPLETED\"" in update)
        // The next stop is chosen from the stop list.
        host.idleUntil { currentStep(activity) is StopListFragment && currentStep(activity).view != null }
        host.idleUntil(1000) { false }
        assertShows(currentStep(activity).requireView(), "Ann Smith", "9 Elm St")
    }

    @Test
    fun anArrivedCustomerStopOpensItsDropOffChecklist() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        // The pickup is completed and the customer stop has arrived with its drop-off in progress,
        // so the screen opens on the drop-off checklist for stop-2 and act-2.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS"), stopId = "stop-2", activityId = "act-2")

        val fragment = currentStep(openTripScreen())

        assertTrue(fragment is ActivityCheckListFragment)
        assertShows(fragment.requireView(), "Ann Smith", "9 Elm St, Springdale, AR 72762")
        // The order has neither alcohol nor a prescription, and no banner tells of either.
        assertFalse(texts(fragment.requireView()).any { "alcohol" in it || "prescription" in it })
        Finger.assertReadable(fragment.requireView())
    }

    @Test
    fun withThePickupDoneTheStopListOpensAndTheNextStopsSwipeStartsIt() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.18, -94.13)
        // The trip is stored without a stopId or activityId, with the store stop and its pickup
        // completed, and the trip screen must open on the stop list.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED"))
        val activity = openTripScreen()
        assertTrue(currentStep(activity) is StopListFragment)
        Finger.assertReadable(activity.window.decorView)

        val stops = currentStep(activity).requireView().findViewById<RecyclerView>(R.id.stopList)
        // Looks up each attached row's start button. single demands that exactly one is showing,
        // so none or more than one fails the test.
        Finger.swipe((0 until stops.childCount).map { stops.getChildAt(it).findViewById<SwipeButton>(R.id.startButton) }.single { it.isShown })

        val update = host.awaitBody("/api/tripExecutor/trip/app/stopUpdate")
        // Starting the next stop must send stop-2 with ENROUTE, and the screen must then move to
        // the arrival step.
        assertTrue(update, "\"stop-2\"" in update && "ENROUTE" in update)
        host.idleUntil { currentStep(activity) is StopArrivalFragment }
        assertTrue(currentStep(activity) is StopArrivalFragment)
    }

    @Test
    fun theStartTripButtonStartsTheTripOnItsFirstStopAndOpensTheTripScreen() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.17, -94.14)
        host.answer("/api/tripExecutor/trip/app/v1/lite/$TRIP_ID", tripJson())
        // Both the lite and the v2 trip paths are answered, and validateTripStart reports
        // AT_LOCATION, before the screen is built.
        host.answer("/api/tripExecutor/trip/app/v2/$TRIP_ID", tripJson())
        host.answer("/api/tripExecutor/trip/app/validateTripStart", """{"transitStatus":"AT_LOCATION"}""")
        val intent = host.provided<AppModuleRouter>("appModuleRouter")
            .getChainTripDetailsHomeActivity(host.app, TRIP_ID, anyTripInProgress = false, canStartTrip = true)
        val activity = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        host.idleUntil { activity.findViewById<TextView>(R.id.trip_title).text.isNotEmpty() }

        Finger.assertReadable(activity.window.decorView)
        Finger.tap(activity.findViewById(R.id.startTripRegularButton))
        // peekNextStartedActivity leaves the recorded intent in place, and nextStartedActivity
        // below takes it. Robolectric only records started activities, so the trip screen is never
        // actually launched here.
        host.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(NewChainingTripActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        val update = host.awaitBody("/api/tripExecutor/trip/app/stopUpdate")
        assertTrue(update, "\"stop-1\"" in update && "ENROUTE" in update)
        // The current stop is read from the provided interactor on a one-thread executor, and
        // Future.get() waits for it. It must be stop-1, the stop just set en route.
        assertEquals("stop-1", host.provided<CurrentChainTripInteractor>("currentChainTripInteractorProvider")
            .let { current -> java.util.concurrent.Executors.newSingleThreadExecutor().submit<String> { current.getCurrentStop().blockingGet().stopId }.get() })
    }

    @Test
    fun theSingleDropOffTakesTheCustomersPasscodeAndSendsItWithTheProofOfDelivery() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.19, -94.12)
        // The stored order carries the delivery pin 4821, which the passcode step checks against.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS", deliveryPin = "4821"), stopId = "stop-2", activityId = "act-2")
        val activity = Robolectric.buildActivity(SingleDropOffHostActivity::class.java,
            SingleDropOffHostActivity.createInstance(host.app, "stop-2", "act-2")).setup().get()
        val checklist = activity.findViewById<RecyclerView>(R.id.returnChecklist)
        // Two checklist rows must be attached before the text checks run.
        host.idleUntil { checklist.childCount == 2 }
        assertShows(activity.window.decorView, "Ann Smith", "order-1")
        assertFalse(texts(activity.window.decorView).any { "alcohol" in it || "prescription" in it })

        // The delivery notes are read, then the passcode step opens: a wrong code is refused.
        clickText(checklist, "Got it")
        // The pin view and its proceed button are looked up again on each call, because they do
        // not exist until the passcode step opens.
        val pin = { activity.findViewById<PinInputView>(R.id.pinInputView) }
        // The proceed button is taken from the pin view's parent, so the one next to this pin is
        // tapped.
        val proceed = { (pin().parent as View).findViewById<View>(R.id.proceedButton) }
        host.idleUntil { pin().isShown }
        Finger.assertReadable(activity.window.decorView)
        // 1111 differs from the stored 4821. After a settle period the pin step must still show
        // and the confirm button must stay hidden.
        pin().setText("1111")
        Finger.tap(proceed())
        host.idleUntil(1000) { false }
        val confirm = activity.findViewById<View>(R.id.confirmDropOffButton)
        assertTrue(pin().isShown)
        assertFalse(confirm.isShown)

        pin().setText("4821")
        Finger.tap(proceed())
        host.idleUntil { confirm.isShown }
        assertTrue(confirm.isShown)
        Finger.tap(confirm)

        // The proof of delivery carries the validated pin (Base64 of 4821).
        val proof = host.awaitBody("/delivery/v1/task/pod")
        assertTrue(proof, "\"type\":\"DELIVERY_PIN_VALIDATION\",\"value\":\"NDgyMQ==\"" in proof)
        // After the proof of delivery, the activity update must report the drop-off as COMPLETED.
        assertTrue(host.awaitBody("/api/tripExecutor/trip/app/activityUpdate").contains("\"activityStatus\":\"COMPLETED\""))
    }

    @Test
    fun aDropOffOfTwoOrdersTakesThePinOfTheOrderThatHasOneWhenTheOtherCarriesABlankPin() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.19, -94.12)
        // Order 1 comes with a blank pin, order 2 with 4821; both are dropped off in one activity.
        val trip = JSONObject(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS", deliveryPin = ""))
        val tasks = trip.getJSONArray("taskDetails")
        // The second task copies the first through a toString round trip, so the first stays
        // unchanged, then gets its own taskId, orderId and pin. taskDetails then holds the first
        // task with a blank pin and task-2 with 4821.
        tasks.put(JSONObject(tasks.getJSONObject(0).toString()).put("taskId", "task-2").put("orderId", "order-2").put("deliveryPin", "4821"))
        // Index 1 of stops is the customer stop. Its first activity gets task-2 in both taskIds
        // and tasks, so one drop-off covers both orders.
        trip.getJSONArray("stops").getJSONObject(1).getJSONArray("activities").getJSONObject(0).apply {
            getJSONArray("taskIds").put("task-2")
            getJSONArray("tasks").put(JSONObject().put("taskId", "task-2").put("orderId", "order-2"))
        }
        host.storeCurrentTrip(trip.toString(), stopId = "stop-2", activityId = "act-2")
        val activity = Robolectric.buildActivity(SingleDropOffHostActivity::class.java,
            SingleDropOffHostActivity.createInstance(host.app, "stop-2", "act-2")).setup().get()
        val checklist = activity.findViewById<RecyclerView>(R.id.returnChecklist)
        host.idleUntil { "Got it" in texts(checklist) }
        clickText(checklist, "Got it")
        val pin = { activity.findViewById<PinInputView>(R.id.pinInputView) }
        // findViewById can return null before the passcode step exists, hence the null-aware
        // check.
        host.idleUntil { pin()?.isShown == true }
        // Entering 4821 must be enough to reach the confirm button, even though the first order's
        // pin is blank.
        pin().setText("4821")
        Finger.tap((pin().parent as View).findViewById(R.id.proceedButton))
        val confirm = activity.findViewById<View>(R.id.confirmDropOffButton)
        host.idleUntil { confirm.isShown }
        assertTrue(confirm.isShown)
    }

    @Test
    fun aSingleDropOffTurnedOnItsSideStillClosesWithItsResultOnceConfirmed() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.19, -94.12)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS"), stopId = "stop-2", activityId = "act-2")
        val screen = Robolectric.buildActivity(SingleDropOffHostActivity::class.java,
            SingleDropOffHostActivity.createInstance(host.app, "stop-2", "act-2")).setup()
        // The screen is rotated while its checklist shows.
        val activity = screen.recreate().get()
        val checklist = activity.findViewById<RecyclerView>(R.id.returnChecklist)
        host.idleUntil { "Got it" in texts(checklist) }
        clickText(checklist, "Got it")
        val confirm = activity.findViewById<View>(R.id.confirmDropOffButton)
        host.idleUntil { confirm.isShown }
        assertTrue(confirm.isShown)
        Finger.tap(confirm)
        host.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent must name the dropped-off activity, act-2, under ACTIVITY_ID_KEY.
        assertEquals("act-2", shadowOf(activity).resultIntent.getStringExtra(SingleDropOffHostActivity.ACTIVITY_ID_KEY))
    }

    @Test
    fun aDriverAllowedToSkipTheDropOffPhotoSkipsItAndCanConfirmTheDropOff() {
        // PROOF_OF_DELIVERY is turned on, and photoPodRequired is flipped to true by text
        // replacement. That replacement only takes effect if tripJson writes the flag as false in
        // exactly that form.
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED, FeatureFlag.PROOF_OF_DELIVERY)
        host.standAt(36.19, -94.12)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS").replace("\"photoPodRequired\":false", "\"photoPodRequired\":true"),
            stopId = "stop-2", activityId = "act-2")
        val activity = Robolectric.buildActivity(SingleDropOffHostActivity::class.java,
            SingleDropOffHostActivity.createInstance(host.app, "stop-2", "act-2")).setup().get()
        val checklist = activity.findViewById<RecyclerView>(R.id.returnChecklist)
        host.idleUntil { "Got it" in texts(checklist) }
        clickText(checklist, "Got it")
        // The package location is chosen first, then the photo step opens.
        host.idleUntil { "Select" in texts(checklist) }
        clickText(checklist, "Select")
        // Collects the activity's fragments and one level of their children, since the location
        // sheet may sit in either.
        val fragments = { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        val locationSheet = { fragments().firstOrNull { it is PackageDropOffBottomSheet }?.view }
        host.idleUntil { locationSheet() != null }
        clickText(locationSheet()!!, "Front door")
        // A 500 settle separates choosing the location from submitting it.
        host.idleUntil(500) { false }
        Finger.tap(locationSheet()!!.findViewById(R.id.submitButton))
        val skip = { checklist.findViewById<View>(R.id.skipButton) }
        // The skip button may be absent until the photo step opens, hence the null-aware check.
        host.idleUntil { skip()?.isShown == true }
        Finger.tap(skip())
        val confirm = activity.findViewById<View>(R.id.confirmDropOffButton)
        host.idleUntil { confirm.isShown }
        assertTrue(confirm.isShown)
    }

    @Test
    fun aTripCancelledBeforePickupIsShownAndAcknowledgingItLeavesTheTrip() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.17, -94.14)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ENROUTE"), stopId = "stop-1")
        val activity = openTripScreen()

        // push hands the app a notification payload built from key-value pairs. The cancel type
        // carries this trip's id, title and text.
        push("type" to "PRE_PICKUP_TRIP_CANCEL", "tripId" to TRIP_ID, "title" to "Trip canceled", "text" to "Trip T7 was canceled")
        host.idleUntil { sheet<TripCanceledDialogFragment>(activity)?.view != null }
        val sheet = sheet<TripCanceledDialogFragment>(activity)!!.requireView()
        assertShows(sheet, "Trip canceled", "Back to home")
        // The title stands above its message.
        val top = { id: Int -> IntArray(2).also { sheet.findViewById<View>(id).getLocationInWindow(it) }[1] }
        assertTrue(top(R.id.tripCanceledTitle) < top(R.id.tripCanceledMessage))

        Finger.assertReadable(sheet.rootView)
        Finger.tap(sheet.findViewById(R.id.okButton))
        host.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTripAmendPushShowsTheNewPriceAndGotItForgetsIt() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.17, -94.14)
        // The lite path is answered with the same in-progress trip that is stored below.
        host.answer("/api/tripExecutor/trip/app/v1/lite/$TRIP_ID", tripJson("INPROGRESS", storeStop = "ENROUTE"))
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ENROUTE"), stopId = "stop-1")
        val activity = openTripScreen()

        // The delta raises the price from 12.50 to 15.00 USD and gives a duration of 2700 seconds.
        push("type" to "TRIP_AMEND", "tripId" to TRIP_ID, "title" to "Trip updated", "text" to "Your trip changed",
            "tripDelta" to """{"price":{"uom":"USD","previous":"12.50","updated":"15.00"},"duration":{"uom":"SECONDS","updated":"2700"}}""")
        host.idleUntil { sheet<TripAmendBottomSheet>(activity)?.view != null }
        val sheet = sheet<TripAmendBottomSheet>(activity)!!
        host.idleUntil(2000) { false }
        // The new duration, sent in seconds, reads in minutes.
        assertShows(sheet.requireView(), "Your trip changed", "New offer", "15.00", "New trip duration: 45 min")
        Finger.assertReadable(sheet.requireView())
        val amends = host.provided<LocalNotificationRepository>("localNotificationRepositoryProvider")
        // Once the push is handled, fetching the amend notification must succeed. runCatching
        // turns any throw from blockingGet into a failure result.
        assertTrue(runCatching { amends.fetchAmendNotification().blockingGet() }.isSuccess)

        Finger.tap(sheet.requireView().findViewById(R.id.gotItButton))
        host.idleUntil { sheet.view == null }
        // After Got it, the same fetch must fail, so the stored amend is gone.
        assertTrue(runCatching { amends.fetchAmendNotification().blockingGet() }.isFailure)
    }

    @Test
    fun theDriverWhoCannotDeliverPicksAReturnReasonAndTheStopIsRejectedWithIt() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.19, -94.12)
        // The reason codes answered are for REJECT_CHAIN, with one code.
        host.answer("/app/v2/reasoncode", """[{"entityType":"Order","action":"REJECT_CHAIN","program":"REGULAR",
            "returnReasonCodes":[{"code":"3P601","description":"Customer unavailable"}]}]""")
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS"), stopId = "stop-2", activityId = "act-2")
        val checklist = currentStep(openTripScreen())
        // Before a reason is chosen, the checklist offers no return.
        assertFalse("Return order" in texts(checklist.requireView()))

        // The other options stand in the sheet under the checklist, opened by a tap on its heading.
        Finger.tap(checklist.requireView().findViewById(R.id.collapsedHeadingView))
        Finger.tap(checklist.requireView().findViewById(R.id.undeliverableButton))
        val reasonsSheet = { checklist.childFragmentManager.fragments.firstOrNull { it is ReturnReasonsBottomSheet }?.view }
        host.idleUntil { reasonsSheet() != null }
        assertShows(reasonsSheet()!!, "Customer unavailable")
        // The reason list must have been fetched exactly once by the time the sheet shows.
        assertEquals(1, host.requestsTo("/app/v2/reasoncode").size)
        clickText(reasonsSheet()!!, "Customer unavailable")
        host.idleUntil(500) { false }
        Finger.tap(reasonsSheet()!!.findViewById(R.id.submitButton))
        host.idleUntil { "Return order" in texts(checklist.requireView()) }

        // The checklist turns to the return: the order goes back, or the drop-off goes on.
        assertShows(checklist.requireView(), "Return order", "Continue drop off")
        Finger.tap(checklist.requireView().findViewById(R.id.returnOrderButton))
        val itemsSheet = { checklist.childFragmentManager.fragments.firstOrNull { it is ReturnItemsBottomSheet }?.view }
        host.idleUntil { itemsSheet() != null }
        Finger.tap(itemsSheet()!!.findViewById(R.id.confirmButton))

        val reject = host.awaitBody("/api/tripExecutor/trip/app/reject")
        // The reject body must name the stop and the chosen reason code, both quoted.
        assertTrue(reject, "\"stop-2\"" in reject && "\"3P601\"" in reject)
    }

    @Test
    fun theDriverAcceptsAChainedOfferOnItsScreenAndTheOffersListGetsTheTripBack() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.17, -94.14)
        // Offers use their own lite path, answered with the trip in its OFFER_PUBLISHED state, and
        // acceptance is answered ACCEPTED.
        host.answer("/api/aosTripExecutor/trip/v1/tripDetails/lite", tripJson("OFFER_PUBLISHED"))
        host.answer("/api/aos/offers/driver/accept", """{"status":"ACCEPTED"}""")
        val screen = openOfferScreen()
        val accept = screen.findViewById<View>(R.id.acceptButton)
        // The trip's estimated duration, sent in seconds, reads in minutes.
        assertShows(screen.window.decorView, "1 Store Way", "45 min")
        // The customer's stop is further down the list: the driver scrolls to it.
        screen.findViewById<RecyclerView>(R.id.tripDetailsListView).scrollToPosition(3)
        host.idleUntil(1000) { false }
        assertShows(screen.window.decorView, "9 Elm St")

        Finger.assertReadable(screen.window.decorView)
        Finger.tap(accept)

        val body = host.awaitBody("/api/aos/offers/driver/accept")
        // The match is one exact run of JSON, so field order and formatting count. The offer id is
        // the trip id, driverOfferId and driverId come from the offer and Driver in
        // openOfferScreen, and latitude 36.17 comes from standAt.
        assertTrue(body, "\"offerId\":\"$TRIP_ID\",\"driverOfferId\":\"offer-7\",\"driverId\":\"driver-1\",\"latitude\":36.17" in body)
        host.idleUntil { "Offer accepted" in texts(screen.window.decorView) }
        assertShows(screen.window.decorView, "Offer accepted")
        // The offers list gets the accepted trip back for its acceptance alerts.
        host.idleUntil { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries the trip's metadata as a Serializable under this key, and its
        // displayId must be T7.
        val trip = shadowOf(screen).resultIntent.getSerializableExtra("TripDetailsActivity.INTENT_TRIP_METADATA") as TripMetaData
        assertEquals("T7", trip.displayId)
    }

    /** The offer's details screen, opened as the offers list opens it (AvailableOffersFragment.openTripDetailForChaining). */
    private fun openOfferScreen(expiry: Long = System.currentTimeMillis() + 600_000): TripDetailsActivity {
        // The default expiry is 600_000 ms, ten minutes, after now. A caller passing a past time
        // gets a screen for an offer already over. The offer is built available, not taken, not
        // expired and without a timer.
        val offer = ChainOfferModel(TRIP_ID, expiry, shouldDisplayTimer = false, isAvailable = true,
            isTakenAlready = false, isExpired = false, driverOfferId = "offer-7", pickupTime = 1700000000000,
            startPoint = StartPoint("PICKUP", "Store 100"), isExpressDelivery = false)
        // The router builds the available-offer intent from the offer and the driver driver-1,
        // whose id must later appear in the accept body.
        val intent = host.provided<AppModuleRouter>("appModuleRouter")
            .getTripDetailsAvailableActivity(host.app, offer, Driver("driver-1", "uuid-1"))
        val screen = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        // The screen counts as ready once the accept button shows.
        host.idleUntil { screen.findViewById<View>(R.id.acceptButton).isShown }
        return screen
    }

    @Test
    fun anAcceptanceTheServerRefusesIsShownAndOnlyATakenOfferClosesItsButtons() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.17, -94.14)
        host.answer("/api/aosTripExecutor/trip/v1/tripDetails/lite", tripJson("OFFER_PUBLISHED"))
        val screen = openOfferScreen()
        val accept = screen.findViewById<View>(R.id.acceptButton)

        // A failure the server does not explain: the driver may try again.
        host.refuse("/api/aos/offers/driver/accept", 500, "INTERNAL_ERROR")
        Finger.tap(accept)
        host.idleUntil { "Something went wrong. Try again." in texts(screen.window.decorView) }
        assertShows(screen.window.decorView, "Something went wrong. Try again.")
        // After the unexplained failure, the driver can still retry: the button is enabled and the
        // screen stays open.
        assertTrue(accept.isEnabled && !screen.isFinishing)

        // Another driver took it: the offer can no longer be accepted or rejected.
        host.refuse("/api/aos/offers/driver/accept", 409, "OFFER_TAKEN")
        Finger.tap(accept)
        host.idleUntil { sheet<OfferExpiredOrAlreadyAcceptedBottomSheet>(screen) != null }
        // Two requests, one per tap. By this point the first refusal has not been resent on its
        // own.
        assertEquals(2, host.requestsTo("/api/aos/offers/driver/accept").size)
        assertTrue(sheet<OfferExpiredOrAlreadyAcceptedBottomSheet>(screen) != null)
        assertFalse(accept.isEnabled || screen.findViewById<View>(R.id.rejectButton).isEnabled)
    }

    @Test
    fun anOfferThatExpiredBeforeItsScreenShowsIsClosedToTheDriver() {
        host.signIn(FeatureFlag.IS_OFFER_REDESIGN_ENABLED, FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.answer("/api/aosTripExecutor/trip/v1/tripDetails/lite", tripJson("OFFER_PUBLISHED"))

        // An expiry 1000 ms in the past means the offer is over before the screen shows.
        val screen = openOfferScreen(expiry = System.currentTimeMillis() - 1000)

        host.idleUntil { sheet<OfferExpiredOrAlreadyAcceptedBottomSheet>(screen) != null }
        assertTrue(sheet<OfferExpiredOrAlreadyAcceptedBottomSheet>(screen) != null)
        assertFalse(screen.findViewById<View>(R.id.acceptButton).isEnabled || screen.findViewById<View>(R.id.rejectButton).isEnabled)
    }

    @Test
    fun atAShoppingPickupTheRouterOpensTheShopperWhoseCheckoutCompletesTheStop() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.18, -94.13)
        // The token refresh path is answered with a JSON string before the shopper flow starts.
        host.answer("/app/refreshtoken", "\"token-2\"")
        // The store's order is one the driver shops for.
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "ARRIVED", pickup = "INPROGRESS")
            .replace("\"isShopper\":false", "\"isShopper\":true")
            .replace("\"store\":\"100\",", "\"store\":\"100\",\"shopDetails\":{\"status\":\"NOT_STARTED\",\"shopTimeInMin\":20},"),
            stopId = "stop-1", activityId = "act-1")
        val trip = Robolectric.buildActivity(NewChainingTripActivity::class.java, NewChainingTripActivity.createInstance(host.app)).setup().get()
        // Robolectric records started activities without launching them. Each hop is therefore
        // built by hand from the recorded intent: trip screen to installer, then installer to
        // shopper.
        host.idleUntil { shadowOf(trip).peekNextStartedActivity() != null }
        val toInstaller = shadowOf(trip).nextStartedActivity
        assertEquals(ShopperInstallerActivity::class.java.name, toInstaller.component?.className)
        val installer = Robolectric.buildActivity(ShopperInstallerActivity::class.java, toInstaller).setup().get()
        host.idleUntil { shadowOf(installer).peekNextStartedActivity() != null }
        val toShopper = shadowOf(installer).nextStartedActivity

        // The shopper screen takes the driver's place and starts the picking mini app on the order.
        val shopper = Robolectric.buildActivity(ShopperActivity::class.java, toShopper).setup().get()
        // The picking screen is started through the application, so its intent is taken from the
        // application's shadow.
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        val picking = Robolectric.buildActivity(PickingMiniAppActivity::class.java, shadowOf(host.app).nextStartedActivity).setup().get()
        // No mini app's JS runs here: the stand-in host shows the mini app's name and its ends as buttons.
        assertShows(picking.window.decorView, "PickingMiniapp")
        // Tapping the checkout end must complete act-1 and then stop-1 on the server, and the
        // shopper must finish with RESULT_OK.
        clickText(picking.window.decorView, "Confirm checkout")

        val activityDone = host.awaitBody("/api/tripExecutor/trip/app/activityUpdate")
        assertTrue(activityDone, "\"activityId\":\"act-1\"" in activityDone && "\"activityStatus\":\"COMPLETED\"" in activityDone)
        val stopDone = host.awaitBody("/api/tripExecutor/trip/app/stopUpdate")
        assertTrue(stopDone, "\"stop-1\"" in stopDone && "COMPLETED" in stopDone)
        host.idleUntil { shopper.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(shopper).resultCode)

        // Back on the trip screen, the next stop is chosen from the list.
        shadowOf(installer).receiveResult(toShopper, android.app.Activity.RESULT_OK, null)
        shadowOf(trip).receiveResult(toInstaller, shadowOf(installer).resultCode, null)
        host.idleUntil { trip.supportFragmentManager.findFragmentById(R.id.trip_content_frame) is StopListFragment }
        // A 2000 settle lets the stop list bind its rows before their texts are read.
        host.idleUntil(2000) { false }
        assertShows(currentStep(trip).requireView(), "Ann Smith", "9 Elm St")
    }

    @Test
    fun theLastStopsDropOffIsSentThenFeedbackAndTheTripEnds() {
        host.signIn(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED)
        host.standAt(36.19, -94.12)
        host.storeCurrentTrip(tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED",
            customerStop = "ARRIVED", dropOff = "INPROGRESS"), stopId = "stop-2", activityId = "act-2")
        val activity = openTripScreen()
        val checklist = currentStep(activity).requireView()
        val complete = checklist.findViewById<SwipeButton>(R.id.confirmDropOffButton)

        // The order, then the address, are confirmed; then the drop-off is completed.
        clickText(checklist, "Confirm")
        host.idleUntil(1000) { false }
        // The second attached checklist row holds the address step, and its proceed button
        // confirms the address.
        Finger.tap(checklist.findViewById<RecyclerView>(R.id.returnChecklist).getChildAt(1).findViewById(R.id.proceedButton))
        host.idleUntil { complete.isShown }
        Finger.assertReadable(activity.window.decorView)
        Finger.swipe(complete)

        val activityDone = host.awaitBody("/api/tripExecutor/trip/app/activityUpdate")
        assertTrue(activityDone, "\"activityId\":\"act-2\"" in activityDone && "\"activityStatus\":\"COMPLETED\"" in activityDone)
        val stopDone = host.awaitBody("/api/tripExecutor/trip/app/stopUpdate")
        assertTrue(stopDone, "\"stop-2\"" in stopDone && "COMPLETED" in stopDone)
        // Completing the last stop must lead to the feedback step, which is skipped by its text.
        host.idleUntil { (currentStep(activity) as? FeedbackFragment)?.view != null }
        clickText(currentStep(activity).requireView(), "Skip")

        // With every stop done, the trip is completed and cleared, and the driver goes home.
        host.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // With the last stop done, the provided repository must no longer hold a current trip id.
        assertNull(host.provided<ChainingTripRepository>("chainingTripRepositoryProvider").getCurrentTripId())
    }

    /**
     * Looks only in the activity's supportFragmentManager and returns the first fragment of type
     * T, or null. Sheets shown from a fragment's child manager need their own lookup, as some
     * tests do.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> sheet(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Finds the first view, depth-first in child order, whose whole text equals the given string,
     * and taps it. Unlike texts, visibility is not checked. With no match, the !! throws and the
     * test fails at this point.
     */
    private fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        Finger.tap(find(root)!!)
    }
}
