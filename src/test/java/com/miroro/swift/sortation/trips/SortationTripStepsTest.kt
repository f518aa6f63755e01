/*
 * Each test signs the driver in, stores one trip built from the companion's JSON template, and
 * opens SortCenterActivity, which picks the step fragment from that stored trip. Tests then act as
 * a driver would: Finger taps and swipes, barcode labels handed to StandInCamera, and the
 * other-options sheets. They read results from three places: the visible views, the requests
 * SortationServer recorded, and the trip kept in the current-trip store. Where a screen refetches
 * the trip, the test sets the /dispatcher/trip payload first, often changing it mid-test to the
 * state the server would be in next. Every flow controller is kept in flows so tearDown can take
 * them down before the server closes.
 */
package com.miroro.swift.sortation.trips

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.start.StandInCamera
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.chaining.Finger
import com.miroro.sparkdriver.scanner.ScannerFragment
import com.miroro.sparkdriver.ui.view.SwipeButton
import com.miroro.swift.sortation.SortationServer
import com.miroro.swift.sortation.SortationServer.Companion.currentTrip
import com.miroro.swift.sortation.SortationServer.Companion.idleUntil
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment
import com.miroro.swift.sortation.trips.doorScan.IncorrectErrorBottomSheet
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerBottomSheet
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.LoadScannedContainerBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.MissingContainerBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanAndLoadInstructionBottomSheet
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.checkout.CheckoutInstructionsBottomSheet
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Each step of a sortation trip as the trip flow (SortCenterActivity) opens it for the trip the
 * step before left stored, the server answering on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class SortationTripStepsTest {

    private val server = SortationServer()
    /**
     * Holds every SortCenterActivity controller opened by openTrip, in order; one test opens
     * several.
     */
    private val flows = mutableListOf<ActivityController<SortCenterActivity>>()

    /** Ends the flows first, as leaving them does: a step's load still running would report its failure after the test. */
    @After
    fun tearDown() {
        flows.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * The defaults give an SC_DDU trip with both stops SCHEDULED and every line STAGED. Each call
     * signs in again and overwrites the stored trip.
     */
    private fun openTrip(status: String, type: String = "SC_DDU", stop1: String = "SCHEDULED", stop2: String = "SCHEDULED",
                         lines: String = "STAGED"): SortCenterActivity {
        SortationServer.signIn()
        SortationServer.storeTrip(trip(status, type, stop1, stop2, lines = lines))
        // The controller is recorded before setup, so even a flow whose setup throws is still torn
        // down.
        return Robolectric.buildActivity(SortCenterActivity::class.java,
            SortCenterActivity.createInstance(RuntimeEnvironment.getApplication())).also { flows += it }.setup().get()
    }

    /**
     * Waits until the content frame holds an F, then returns it; if a different step stays there,
     * the timeout fails the test.
     */
    private inline fun <reified F : Fragment> SortCenterActivity.step(): F {
        idleUntil { supportFragmentManager.findFragmentById(R.id.sort_center_content_frame) is F }
        return supportFragmentManager.findFragmentById(R.id.sort_center_content_frame) as F
    }

    /** The row of a stop list whose stop number reads [stop]. */
    private fun RecyclerView.row(stop: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.stopNumberView)?.text?.toString() == stop }

    /**
     * Returns the text of the TextView with that id, and fails if the id is not in the view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Whether the view shows inside its window, where the driver sees it. */
    private fun View.onScreen() = isShown && IntArray(2).also { getLocationInWindow(it) }[1] + height <= rootView.height

    /** The value of a TripDetailsBaseItemView. */
    private fun View.value(id: Int) = findViewById<View>(id).text(R.id.value)

    @Test
    fun arrivalAtTheSortCenterIsPostedAndTheAccessCodeFollows() {
        // ENROUTE_TO_PICKUP on an SC_DDU trip opens the arrival step at the sort center.
        val flow = openTrip("ENROUTE_TO_PICKUP")
        val arrival = flow.step<com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment>().requireView()
        // SC-1 is the pickup location's externalId; once it shows, the trip has been bound to the
        // view.
        idleUntil { arrival.value(R.id.sortCenterInfoView) == "SC-1" }
        assertEquals("Pickup at the sort center", arrival.text(R.id.headerTitleView))
        assertEquals("5 Dock Rd, Bentonville, AR", arrival.text(R.id.storeAddressView))
        // The stop count comes from totalDeliveryTasks, which is 2 in the template.
        assertEquals("2", arrival.value(R.id.stopsInfoView))

        Finger.assertReadable(arrival.rootView)
        Finger.swipe(arrival.findViewById(R.id.btnConfirmArrival))
        val code = flow.step<SortCenterAuthorizationFragment>().requireView()
        // The arrival reaches the server as the only status update, and the stored trip follows it
        // on the next line.
        assertTrue(server.sent("PUT /trip/updatestatus").single().contains("\"status\":\"ARRIVED_AT_PICKUP\""))
        assertEquals(TripStatus.ARRIVED_AT_PICKUP, currentTrip().getCurrentTrip()!!.status)
        // 4321 is the template's accessCode.
        idleUntil { code.text(R.id.securityCodeValueView) == "4321" }
    }

    @Test
    fun theAccessCodeLetsTheDriverOnToTheDockDoor() {
        // Starting at ARRIVED_AT_PICKUP skips the arrival and opens the access-code step.
        val flow = openTrip("ARRIVED_AT_PICKUP")
        val code = flow.step<SortCenterAuthorizationFragment>().requireView()
        idleUntil { code.text(R.id.securityCodeValueView) == "4321" }
        assertEquals("Access code", code.text(R.id.securityCodeHeadingView))
        val proceed = code.findViewById<View>(R.id.btnProceed)
        assertEquals("Proceed to scan door", proceed.text(R.id.tv_title))
        assertTrue(proceed.isEnabled)

        Finger.assertReadable(code.rootView)
        Finger.swipe(proceed as SwipeButton)
        val door = flow.step<DockDoorScanFragment>().requireView()
        // The dock-door status is stored on the phone. D12 is the pickup location's
        // loadingDockNumber.
        assertEquals(TripStatus.ARRIVED_AT_DOCK_DOOR, currentTrip().getCurrentTrip()!!.status)
        idleUntil { door.value(R.id.doorInfoView) == "D12" }
    }

    @Test
    fun aWrongDoorIsRefusedAndTheRightOneTypedInLeadsToLoading() {
        // The door step scans through the camera, so its permission is granted before the flow
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val flow = openTrip("ARRIVED_AT_DOCK_DOOR")
        val door = flow.step<DockDoorScanFragment>()
        idleUntil { door.requireView().value(R.id.doorInfoView) == "D12" }

        // The scanner runs on the camera and reads the label held to it; the step stays open.
        door.scan("]C1D13")
        // The label does not read D12, so the wrong-door sheet opens over the step.
        val wrong = door.sheet<IncorrectErrorBottomSheet>().requireView()
        assertFalse(flow.isFinishing)
        assertEquals("This is not dock door D12.", wrong.text(R.id.errorSheetMessage))
        assertEquals("Wrong dock door", wrong.text(R.id.errorSheetTitle))
        Finger.tap(wrong.findViewById(R.id.okButton))

        Finger.tap(door.requireView().findViewById(R.id.btnInsertCode))
        // Insert code is started for a result. The test builds that activity from the same intent
        // and hands its result back.
        val typing = shadowOf(flow).nextStartedActivityForResult
        val insert = Robolectric.buildActivity(InsertCodeActivity::class.java, typing.intent).setup().get()
        val field = insert.findViewById<EditText>(R.id.insertCodeText)
        assertEquals("Dock door code", field.hint.toString())
        Finger.tap(field)
        // Lowercase d12 is typed here and is still accepted against the door D12.
        field.setText("d12")
        Finger.tap(insert.findViewById(R.id.okButton))
        assertTrue(insert.isFinishing)
        // Delivers the typed code as the activity result, as the system would on return.
        shadowOf(flow).receiveResult(typing.intent, shadowOf(insert).resultCode, shadowOf(insert).resultIntent)

        val instructions = door.sheet<ScanAndLoadInstructionBottomSheet>().requireView()
        // Typing the right code moves the stored trip to DOOR_SCAN_COMPLETED.
        assertEquals(TripStatus.DOOR_SCAN_COMPLETED, currentTrip().getCurrentTrip()!!.status)
        Finger.assertReadable(instructions)
        Finger.tap(instructions.findViewById(R.id.okButton))
        flow.step<ScanLoadFragment>()
        // None of the door steps sends a PUT; the prefix "PUT" alone matches any PUT request.
        assertTrue(server.sent("PUT").isEmpty())
    }

    @Test
    fun scannedContainersAreReportedAndCheckoutIsRequestedWithTheMissingOnesSkipped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val flow = openTrip("LOADING")
        val load = flow.step<ScanLoadFragment>()
        // There are three containers: two lines on stop 1 and one on stop 2, none yet loaded.
        idleUntil { load.requireView().text(R.id.totalContainersScannedView) == "0 of 3 containers" }

        load.scan("BOX3")
        val loaded = load.sheet<LoadScannedContainerBottomSheet>().requireView()
        // BOX3 is line-3 on task-2, whose dropNumber is 2.
        assertEquals("2", loaded.text(R.id.stopNumberValueView))
        assertEquals("BOX3", loaded.text(R.id.containerLabelValueView))
        assertTrue(server.sent("POST /dispatcher/linestatus").single().contains("\"LOADED\""))
        assertEquals("1 of 3 containers", load.requireView().text(R.id.totalContainersScannedView))
        Finger.tap(loaded.findViewById(R.id.okButton))

        // BOX9 matches no line in the trip, so it is reported as FAILED and the count stays at
        // one.
        load.scan("BOX9")
        idleUntil { server.sent("POST /dispatcher/linestatus").size == 2 }
        assertTrue(server.sent("POST /dispatcher/linestatus").last().contains("\"FAILED\""))
        assertEquals("1 of 3 containers", load.requireView().text(R.id.totalContainersScannedView))

        Finger.assertReadable(load.requireView())
        // On an SC_DDU trip, the stop row shows neither the edit heading nor more info.
        load.requireView().findViewById<RecyclerView>(R.id.sortationStopList).row("Stop 2")!!.let { row ->
            assertEquals(View.GONE, row.findViewById<View>(R.id.editContainerHeadingView).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.moreInfo).visibility)
        }
        sheetSwipe(load.requireView(), R.id.btnProceed)
        val missing = load.sheet<MissingContainerBottomSheet>().requireView()
        // Two are missing: 3 containers less the 1 loaded.
        assertEquals("2 missing containers", missing.text(R.id.missingContainerTitle))
        Finger.assertReadable(missing)
        Finger.swipe(missing.findViewById(R.id.btnProceedCheckout))
        val checkout = load.sheet<CheckoutInstructionsBottomSheet>().requireView()
        // Going on to checkout posts APPROVAL_REQUESTED as the single status update.
        assertTrue(server.sent("PUT /trip/updatestatus").single().contains("\"status\":\"APPROVAL_REQUESTED\""))
        assertEquals("Checkout review", checkout.text(R.id.checkoutReviewTitle))

        Finger.assertReadable(checkout)
        Finger.tap(checkout.findViewById(R.id.btnDismiss))
        val review = flow.step<ManifestReviewFragment>().requireView()
        assertEquals("Waiting for review", review.text(R.id.tripStatusView))
    }

    @Test
    fun anApprovedManifestLetsTheDriverDepartAndTheTripGoesInProgress() {
        // The review step fetches the trip from /dispatcher/trip; with APPROVED it offers
        // departure.
        server.payloads["/dispatcher/trip"] = trip("APPROVED", "SC_DDU")
        val flow = openTrip("APPROVAL_REQUESTED")
        val review = flow.step<ManifestReviewFragment>().requireView()
        idleUntil { review.text(R.id.tripStatusView) == "Approved to depart" }
        // The fetch asks for the stored trip's id.
        assertTrue(server.sent("GET /dispatcher/trip?tripId=trip-1").isNotEmpty())
        val depart = review.findViewById<View>(R.id.btnProceed)
        assertEquals("Depart trip", depart.text(R.id.tv_title))

        // Polling stopped at APPROVED; from the departure on, the server answers the trip as dispatched.
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU")
        sheetSwipe(review, R.id.btnProceed)
        flow.step<TripProgressFragment>()
        // Departure is posted as DISPATCHED, the only status update in this test.
        assertTrue(server.sent("PUT /trip/updatestatus").single().contains("\"status\":\"DISPATCHED\""))
        // The trip kept on the phone takes the new status, which the in-progress screen fetches again.
        idleUntil({ "the trip kept as ${currentTrip().getCurrentTrip()!!.status}" }) { currentTrip().getCurrentTrip()!!.status == TripStatus.DISPATCHED }
    }

    @Test
    fun aStopInProgressIsReportedAsArrivedAndItsScanToDeliverOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The refetched trip matches the stored one, so stop 1 stays delivered and stop 2 is next.
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU", stop1 = "DELIVERED")
        val flow = openTrip("DISPATCHED", stop1 = "DELIVERED")
        val list = flow.step<TripProgressFragment>().requireView().findViewById<RecyclerView>(R.id.taskListView)
        idleUntil { list.row("Stop 2") != null }
        // The row shows the stop's customerInfo address.
        assertEquals("9 Oak Ave, Lowell, AR", list.row("Stop 2")!!.text(R.id.stopAddressView))

        Finger.swipe(list.row("Stop 2")!!.findViewById(R.id.btnAtDestination))
        val deliver = flow.step<ScanDeliverFragment>().requireView()
        // Swiping at destination posts one task status, for task-2.
        val arrived = server.sent("POST /dispatcher/taskstatus").single()
        assertTrue(arrived, arrived.contains("task-2") && arrived.contains("ARRIVED_AT_DROPOFF"))
        idleUntil { deliver.text(R.id.stopLocationView).startsWith("9 Oak Ave") }
        // Stop 2 has one line, so the count runs to one.
        assertEquals("0 of 1 containers", deliver.text(R.id.scannedContainerNumberView))
        // For an SC_DDU stop the pickup-count instruction stays hidden; the DDU_SC test below
        // shows it.
        assertEquals(View.GONE, deliver.findViewById<View>(R.id.containerCountInstructionView).visibility)
        Finger.assertReadable(deliver)
    }

    @Test
    fun theLastContainerScannedAtTheLastStopCompletesItAndTheTripReportFollows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU", stop1 = "DELIVERED", stop2 = "ARRIVED_AT_DROPOFF")
        val flow = openTrip("DISPATCHED", stop1 = "DELIVERED", stop2 = "ARRIVED_AT_DROPOFF")
        // Stop 2 is already ARRIVED_AT_DROPOFF, so the progress list offers Resume rather than
        // arrival.
        flow.resumeStop2()
        val deliver = flow.step<ScanDeliverFragment>()
        idleUntil { deliver.requireView().text(R.id.scannedContainerNumberView) == "0 of 1 containers" }

        // BOX1 belongs to stop 1, so scanning it at stop 2 is reported as FAILED.
        deliver.scan("BOX1")
        idleUntil { server.sent("POST /dispatcher/linestatus").isNotEmpty() }
        assertTrue(server.sent("POST /dispatcher/linestatus").single().contains("\"FAILED\""))
        // BOX3, stop 2's own line, is delivered and completes the count.
        deliver.scan("BOX3")
        idleUntil { deliver.requireView().text(R.id.scannedContainerNumberView) == "1 of 1 containers" }
        assertTrue(server.sent("POST /dispatcher/linestatus").last().contains("\"DELIVERED\""))

        sheetSwipe(deliver.requireView(), R.id.btnProceed)
        assertEquals(TripReportActivity::class.java.name, nextScreen())
        // single shows that only completing the stop posted a task status; resuming it posted
        // none.
        val done = server.sent("POST /dispatcher/taskstatus").single()
        assertTrue(done, done.contains("task-2") && done.contains("\"DELIVERED\""))
    }

    @Test
    fun completingATripWithAnOpenStopAsksToSkipItAndThenShowsTheReport() {
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU", stop1 = "DELIVERED")
        val flow = openTrip("DISPATCHED", stop1 = "DELIVERED")
        val progress = flow.step<TripProgressFragment>().requireView()
        idleUntil { progress.findViewById<RecyclerView>(R.id.taskListView).row("Stop 2") != null }
        assertEquals("Complete trip", progress.findViewById<View>(R.id.btnCompleteTrip).text(R.id.tv_title))
        Finger.assertReadable(progress)
        // Completing the trip while stop 2 is still SCHEDULED leads to the review of stops to
        // skip.
        sheetSwipe(progress, R.id.btnCompleteTrip)

        val list = flow.step<ReviewStopFragment>().requireView().findViewById<RecyclerView>(R.id.skipStopListView)
        idleUntil { list.row("Stop 2") != null }
        // The delivered stop 1 is left out of the list of stops to skip.
        assertEquals(null, list.row("Stop 1"))
        Finger.swipe(list.row("Stop 2")!!.findViewById(R.id.btnAtDestination))
        // Idling lets the skip dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The payload is set before the tap, so the refetch after skipping sees stop 2 REJECTED.
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU", stop1 = "DELIVERED", stop2 = "REJECTED")
        Finger.tap(dialog.findViewById(R.id.btnSkipStop))
        assertEquals(TripReportActivity::class.java.name, nextScreen())
        val skipped = server.sent("POST /dispatcher/linestatus").single()
        // Skipping stop 2 fails its one line, line-3, in a single line-status request.
        assertTrue(skipped, skipped.contains("\"lineId\":\"line-3\"") && skipped.contains("\"eventStatus\":\"FAILED\""))
        assertTrue(flow.isFinishing)
    }

    @Test
    fun eachCompletedStopShowsItsOwnContainerCount() {
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "SC_DDU", stop1 = "DELIVERED", stop2 = "DELIVERED")
        val flow = openTrip("DISPATCHED", stop1 = "DELIVERED", stop2 = "DELIVERED")
        val list = flow.step<TripProgressFragment>().requireView().findViewById<RecyclerView>(R.id.taskListView)
        idleUntil { list.row("Stop 1") != null && list.row("Stop 2") != null }
        // Stop 1 has two lines and stop 2 has one, so each row counts its own stop.
        assertEquals("2", list.row("Stop 1")!!.text(R.id.containerCountView))
        assertEquals("1", list.row("Stop 2")!!.text(R.id.containerCountView))
    }

    @Test
    fun aContainerScannedAtAPickupIsAddedAndOneRemovedThroughEditContainer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A DDU_SC trip still ENROUTE_TO_PICKUP, with stop 2 already at its pickup, opens on the
        // progress list first.
        server.payloads["/dispatcher/trip"] = trip("ENROUTE_TO_PICKUP", "DDU_SC", stop2 = "ARRIVED_AT_PICKUP")
        val flow = openTrip("ENROUTE_TO_PICKUP", "DDU_SC", stop2 = "ARRIVED_AT_PICKUP")
        flow.resumeStop2()
        val load = flow.step<ScanLoadFragment>()
        // Stop 2 starts with line-3 alone, so one container shows as scanned.
        idleUntil { load.requireView().text(R.id.totalContainersScannedView) == "1 scanned" }

        // The payload is set before the scan, so the trip fetched after the create call already
        // carries line-4 (BOX4).
        server.payloads["/dispatcher/trip"] = trip("ENROUTE_TO_PICKUP", "DDU_SC", stop2 = "ARRIVED_AT_PICKUP", more = true)
        load.scan("BOX4")
        idleUntil { load.requireView().text(R.id.totalContainersScannedView) == "2 scanned" }
        // The scanned label becomes the new line's lineId under task-2.
        val created = server.sent("POST /sortation/container/create").single()
        assertTrue(created, created.contains("\"taskId\":\"task-2\"") && created.contains("\"lineId\":\"BOX4\""))

        val list = load.requireView().findViewById<RecyclerView>(R.id.sortationStopList)
        idleUntil { list.row("Stop 2") != null }
        assertEquals("Edit container", list.row("Stop 2")!!.text(R.id.editContainerHeadingView))
        Finger.tap(list.row("Stop 2")!!.findViewById(R.id.editContainerHeadingView))
        val edit = flow.step<RemoveContainerFragment>()
        val containers = edit.requireView().findViewById<RecyclerView>(R.id.containerRemoveListView)
        idleUntil { containers.childCount == 2 }
        assertEquals("Stop 2", edit.requireView().text(R.id.stopNumberRemoveContainerView))
        // The second row is the new container, labelled by its lineId.
        assertEquals("ID BOX4", containers.getChildAt(1).text(R.id.containerValueView1))

        // Both payloads are set before the removal: the trip without line-4, and a body for the
        // drop call.
        server.payloads["/dispatcher/trip"] = trip("ENROUTE_TO_PICKUP", "DDU_SC", stop2 = "ARRIVED_AT_PICKUP")
        server.payloads["/sortation/container/drop"] = "\"removed\""
        Finger.tap(containers.getChildAt(1).findViewById(R.id.containerRemoveView))
        edit.sheet<RemoveContainerBottomSheet>()
        // The phone turns with the sheet up: the screen and its sheet are recreated, and remove still removes.
        val turned = flows.single().recreate().get().step<RemoveContainerFragment>()
        val shown = turned.requireView().findViewById<RecyclerView>(R.id.containerRemoveListView)
        idleUntil { shown.childCount == 2 }
        turned.sheet<RemoveContainerBottomSheet>().requireView().let { Finger.assertReadable(it); Finger.tap(it.findViewById(R.id.removeButton)) }
        idleUntil { shown.childCount == 1 }
        // The drop call names the line's id, line-4, rather than its label BOX4.
        assertTrue(server.sent("POST /sortation/container/drop").single().contains("\"orderLineIds\":[\"line-4\"]"))
        assertEquals("1", turned.requireView().text(R.id.totalScannedContainerNumberView))
        // The total must stay inside the window after recreation, not be pushed below it.
        assertTrue(turned.requireView().findViewById<View>(R.id.totalScannedContainerNumberView).onScreen())
    }

    @Test
    fun pickedUpContainersAreDeliveredAtTheSortCenterAndTheTripCompletesWithTheMissingOnesSkipped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A payload for the task updates, which the server sends back inside its OK envelope.
        server.payloads["/dispatcher/v1/tasks"] = "\"ok\""
        // With both stops DISPATCHED and every line LOADED, the flow opens on arrival at the
        // drop-off sort center.
        val flow = openTrip("DISPATCHED", "DDU_SC", stop1 = "DISPATCHED", stop2 = "DISPATCHED", lines = "LOADED")
        val arrival = flow.step<com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment>().requireView()
        idleUntil { arrival.text(R.id.headerTitleView) == "Deliver at the sort center" }
        // The address shown is task-1's dropOffLocation, not the trip's pickup location.
        assertEquals("7 Sort Way, Bentonville, AR", arrival.text(R.id.storeAddressView))
        Finger.swipe(arrival.findViewById(R.id.btnConfirmArrival))

        val deliver = flow.step<ScanDeliverFragment>()
        val arrived = server.sent("PUT /dispatcher/v1/tasks").single()
        // Arrival posts one request that covers both tasks.
        assertTrue(arrived, arrived.contains("task-1") && arrived.contains("task-2") && arrived.contains("ARRIVED_AT_DROPOFF"))
        // All three picked-up lines count toward the delivery.
        assertEquals("0 of 3 containers", deliver.requireView().text(R.id.totalScannedContainerNumberView))
        deliver.sheet<ScanAndLoadInstructionBottomSheet>().requireView().let { Finger.assertReadable(it); Finger.tap(it.findViewById(R.id.okButton)) }
        shadowOf(Looper.getMainLooper()).idle()

        deliver.scan("BOX1")
        idleUntil { deliver.requireView().text(R.id.totalScannedContainerNumberView) == "1 of 3 containers" }
        assertEquals("Scan each container you picked up as you hand it in.", deliver.requireView().text(R.id.containerCountInstructionView))
        Finger.assertReadable(deliver.requireView())
        assertTrue(server.sent("POST /dispatcher/linestatus").single().contains("\"eventStatus\":\"DELIVERED\""))
        // A second scan of BOX1 is reported as FAILED and leaves the count at one.
        deliver.scan("BOX1")
        idleUntil { server.sent("POST /dispatcher/linestatus").size == 2 }
        assertTrue(server.sent("POST /dispatcher/linestatus").last().contains("\"eventStatus\":\"FAILED\""))
        assertEquals("1 of 3 containers", deliver.requireView().text(R.id.totalScannedContainerNumberView))

        sheetSwipe(deliver.requireView(), R.id.btnCompleteTrip)
        val missing = deliver.sheet<MissingContainerBottomSheet>().requireView()
        assertEquals("2 missing containers", missing.text(R.id.missingContainerTitle))
        // The payload is set before checkout, so the trip fetched at completion shows both stops
        // delivered.
        server.payloads["/dispatcher/trip"] = trip("DISPATCHED", "DDU_SC", stop1 = "DELIVERED", stop2 = "DELIVERED")
        Finger.assertReadable(missing)
        Finger.swipe(missing.findViewById(R.id.btnProceedCheckout))
        assertEquals(TripReportActivity::class.java.name, nextScreen())
        val delivered = server.sent("PUT /dispatcher/v1/tasks").last()
        assertTrue(delivered, delivered.contains("task-2") && delivered.contains("\"DELIVERED\""))
    }

    @Test
    fun theTripFlowOpensTheStepThatTheTripsTypeAndStatusCallFor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Each call opens a fresh flow on a newly stored trip and names the first fragment to
        // appear in the content frame.
        fun opens(type: String, status: String, stop2: String = "SCHEDULED") =
            openTrip(status, type, stop2 = stop2).let { flow ->
                idleUntil { flow.supportFragmentManager.findFragmentById(R.id.sort_center_content_frame) != null }
                flow.supportFragmentManager.findFragmentById(R.id.sort_center_content_frame)!!::class.java.simpleName
            }
        assertEquals("SortCenterArrivalFragment", opens("SC_DDU", "SCHEDULED"))
        // For SC_XD, LOADING opens the manifest review, whereas the SC_DDU loading test above
        // opens ScanLoadFragment.
        assertEquals("ManifestReviewFragment", opens("SC_XD", "LOADING"))
        assertEquals("SortCenterArrivalFragment", opens("SC_XD", "ARRIVED_AT_DOCK_DOOR"))
        assertEquals("ScanLoadFragment", opens("XD_DDU", "ARRIVED_AT_PICKUP"))
        assertEquals("TripProgressFragment", opens("XD_DDU", "DISPATCHED"))
        assertEquals("TripProgressFragment", opens("DDU_SC", "ENROUTE_TO_PICKUP"))
        assertEquals("SortCenterArrivalFragment", opens("DDU_SC", "DISPATCHED"))
        // Only stop 2's status differs from the line above, and it changes the step from arrival
        // to delivery.
        assertEquals("ScanDeliverFragment", opens("DDU_SC", "DISPATCHED", stop2 = "ARRIVED_AT_DROPOFF"))
    }

    /** Swipes stop 2's "Resume" in the trip's progress list, as a driver goes back to a stop begun. */
    private fun SortCenterActivity.resumeStop2() {
        val list = step<TripProgressFragment>().requireView().findViewById<RecyclerView>(R.id.taskListView)
        idleUntil { list.row("Stop 2") != null }
        val resume = list.row("Stop 2")!!.findViewById<SwipeButton>(R.id.btnAtDestination)
        // The button must read Resume, showing that the stop counts as begun.
        assertEquals("Resume", resume.text(R.id.tv_title))
        Finger.swipe(resume)
    }

    /** The class of the next activity started, once one is. */
    private fun nextScreen(): String {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued; the next line then takes it.
        idleUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.component!!.className
    }

    /** Swipes the button [id] of the screen's other-options sheet, opened first by a tap on its heading. */
    private fun sheetSwipe(screen: View, id: Int) {
        val swipe = screen.findViewById<SwipeButton>(id)
        // The sheet's heading is found in the button's parent and opened before the swipe.
        Finger.openSheet((swipe.parent as View).findViewById(R.id.otherOptionsHeadingView), swipe)
        Finger.swipe(swipe)
    }

    /** Holds a CODE 128 label reading [barcode] to the camera, which the step's scanner reads. */
    private fun Fragment.scan(barcode: String) {
        // Renders the barcode text as a 600 by 200 pixel CODE 128 bitmap.
        val label = BarcodeEncoder().encodeBitmap(barcode, BarcodeFormat.CODE_128, 600, 200)
        // show is retried through idleUntil until it returns true.
        idleUntil { StandInCamera.show(label) }
        // One more idle lets the scan result reach the step on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified S : Fragment> Fragment.sheet(): S {
        // A sheet counts once it is a child fragment with a created view; single then fails if two
        // of that type are open.
        idleUntil { childFragmentManager.fragments.any { it is S && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<S>().single()
    }

    private companion object {
        /**
         * Appended to task-2's order lines when more is true: a fourth container, already LOADED.
         */
        const val LINE_4 = """,{"id":"line-4","lineId":"BOX4","lineStatus":"LOADED"}"""

        /**
         * By default there are two tasks and three lines: task-1 with line-1 and line-2, and
         * task-2 with line-3. stop1, stop2 and lines fill in the statuses, and the pickup carries
         * door D12 and code 4321.
         */
        fun trip(status: String, type: String, stop1: String = "SCHEDULED", stop2: String = "SCHEDULED", more: Boolean = false,
                 lines: String = "STAGED") = """{"tripId":"trip-1","type":"$type","status":"$status",
            "totalDeliveryTasks":2,"accessCode":"4321",
            "pickupLocation":{"externalId":"SC-1","loadingDockNumber":"D12","addressLine1":"5 Dock Rd","city":"Bentonville","state":"AR"},
            "deliveryTasks":[
              {"id":"task-1","dropNumber":"1","deliveryStatus":"$stop1",
               "customerInfo":{"addressLine1":"1 Main St","city":"Rogers","state":"AR"},
               "dropOffLocation":{"externalId":"SC-9","addressLine1":"7 Sort Way","city":"Bentonville","state":"AR"},
               "orderLines":[{"id":"line-1","lineId":"]C1BOX1","lineStatus":"$lines"},{"id":"line-2","lineId":"BOX2","lineStatus":"$lines"}]},
              {"id":"task-2","dropNumber":"2","deliveryStatus":"$stop2",
               "customerInfo":{"addressLine1":"9 Oak Ave","city":"Lowell","state":"AR"},
               "pickupLocation":{"externalId":"DDU-2","addressLine1":"2 Depot Ln","city":"Lowell","state":"AR"},
               "orderLines":[{"id":"line-3","lineId":"BOX3","lineStatus":"$lines"}${if (more) LINE_4 else ""}]}]}"""
    }
}
