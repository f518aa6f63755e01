/*
 * Drives the pickup scan flow on a trip whose orders are scanned at pickup. A local trip server
 * answers the container list and records each update. openScan walks from the orders-to-pickup
 * step to the scan screen and checks its starting count, and the scan helper feeds labels to the
 * screen's camera scanner as if they had been read. Each test then scans, types or removes bags
 * and reads the server's calls: updateContainer bodies for each tote change, and taskstatus once
 * the delivery starts. Screens started for a result are built from the recorded intent, and their
 * result is handed back with receiveResult.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ManuallyScanLabelBottomSheetHelp
import com.miroro.sparkdriver.features.trips.scanLoad.ui.MismatchBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.MissingPackageBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.openOptions
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import com.miroro.sparkdriver.features.trips.swipeButton
import com.miroro.sparkdriver.scanner.ScannerFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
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

/** Loading the orders' bags at the store: the scan screen as the orders to pick up open it, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ScanLoadTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, which is shut
     * down after it.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    /** The scan screen of a trip whose orders are scanned at pickup: order-1 has BAG-1 and BAG-2, order-2 has BAG-3. */
    private fun openScan(): ScanPickupItemsFragment {
        // The scan screen holds a camera scanner, so the permission is granted before the trip
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Two orders with three bags in all and none scanned yet, so the screen starts at 0 of 3.
        server.answer("dispatcher/containers", """{"status":"OK","tripId":"trip-1","deliveryTasks":[
            {"taskId":"task-1","orderId":"order-1","totes":[{"toteId":"t1","containerBarcode":"BAG-1","status":"NOT_SET"},{"toteId":"t2","containerBarcode":"BAG-2","status":"NOT_SET"}]},
            {"taskId":"task-2","orderId":"order-2","totes":[{"toteId":"t3","containerBarcode":"BAG-3","status":"NOT_SET"}]}]}""")
        // The fragment spliced into the task turns on scanning at pickup, which puts the scan
        // button on the orders step.
        val screen = openTrip(server, tripJson(status = "ARRIVED_AT_PICKUP", taskStatus = "ARRIVED_AT_PICKUP", task = "\"scanningAtPickup\":true,"))
        screen.step<OrdersToPickupFragment>()
        // Waits until the second order is listed, so the container list has loaded before anything
        // is tapped.
        waitFor { "Order #order-2" in screen.texts }
        // The orders' bags are scanned at pickup: the scan button stands where the swipe would.
        assertFalse(screen.findViewById<View>(R.id.swipe_button).isShown)
        screen.window.decorView.tap("Scan the bags")
        // The count is checked before any scan, so each test starts from the same state.
        return screen.step<ScanPickupItemsFragment>().also { scan ->
            waitFor { "0 of 3" in scan.requireActivity().texts }
            // The count, the bags and the options stand apart, each where a finger reaches it.
            assertEquals(emptyList<String>(), scan.requireActivity().window.decorView.overlappingTexts())
        }
    }

    /** Hands [barcode] to the scan screen's camera scanner, as its analyzer does with a label it read. */
    private fun Fragment.scan(barcode: String) {
        // single() fails unless exactly one scanner fragment is attached, and the !! fails if that
        // fragment has no result callback set yet.
        childFragmentManager.fragments.filterIsInstance<ScannerFragment>().single()
            .onScanResult!!.invoke(ScannerResult(barcode, ScannerResult.Type.CODE_128))
        // Runs the work the scan posted on the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The bodies of the container updates the server got. */
    private fun updates() = server.callsTo("dispatcher/updateContainer").map { it.body }

    @Test
    fun eachScannedBagIsLoadedThenTheDeliveryStarts() {
        val scan = openScan()
        val screen = scan.requireActivity()
        // A camera scan is sent as AUTO in that tote's update.
        scan.scan("BAG-2")
        waitFor { "1 of 3" in screen.texts && updates().isNotEmpty() }
        assertTrue(updates()[0], "\"taskId\":\"task-1\",\"totes\":[{\"toteId\":\"t2\",\"status\":\"DRIVER_SCANNED_AT_PICKUP\"" in updates()[0] && "\"scanSource\":\"AUTO\"" in updates()[0])
        // A bag's row, the scanned one's too, reads no "Can't be scanned".
        assertFalse(screen.texts.toString(), "Can't be scanned" in screen.texts)

        // A bag of no order on the trip is refused.
        scan.scan("BAG-9")
        // The mismatch sheet opens and no update is sent, so the count of updates stays at one.
        screen.sheet<MismatchBottomSheet>()
        assertEquals(1, updates().size)

        scan.scan("BAG-1")
        scan.scan("BAG-3")
        // With all three bags scanned there are three updates, one per bag, and the proceed swipe
        // goes through.
        waitFor { "3 of 3" in screen.texts && updates().size == 3 }
        screen.window.decorView.swipeButton(R.id.btnProceed).swipe()
        screen.step<DeliveryProgressFragment>()
        waitFor { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        // Only task-1's status goes out, and single() fails if more than one call was sent.
        val sent = server.callsTo("dispatcher/taskstatus").single().body
        assertTrue(sent, "\"taskId\":\"task-1\"" in sent && "ENROUTE_TO_DROPOFF" in sent)
    }

    @Test
    fun aLabelTypedByHandIsLoadedAsAManualScan() {
        val scan = openScan()
        val screen = scan.requireActivity()
        // The options open from the text of the sheet's heading.
        screen.window.decorView.openOptions("Swipe up for other options")
        screen.window.decorView.tap("Printed label issue")
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(InsertCodeManuallyAtLoadActivity::class.java.name, request.intent.component?.className)

        val insert = Robolectric.buildActivity(InsertCodeManuallyAtLoadActivity::class.java, request.intent).setup().get()
        val check = insert.findViewById<View>(R.id.checkButton)
        // Typed in lower case; the entry screen matches it to BAG-3 ignoring case and returns the
        // stored barcode.
        insert.findViewById<EditText>(R.id.insertCodeText).setText("bag-3")
        // The match must be picked before the check button turns on.
        insert.findViewById<View>(R.id.status).fingerTap()
        assertTrue(check.isEnabled)
        check.fingerTap()
        assertTrue(insert.isFinishing)
        assertEquals("BAG-3", shadowOf(insert).resultIntent.getStringExtra("codeExtra"))

        // The entry screen's result reaches the scan screen only when handed over here. That marks
        // BAG-3 scanned and sends its update with MANUAL as the source.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(insert).resultIntent)
        waitFor { "1 of 3" in screen.texts && updates().isNotEmpty() }
        assertTrue(updates()[0], "\"toteId\":\"t3\",\"status\":\"DRIVER_SCANNED_AT_PICKUP\"" in updates()[0] && "\"scanSource\":\"MANUAL\"" in updates()[0])
    }

    @Test
    fun aMissingBagIsTakenToTheRemovalAndAnyOtherIssueToTheLabelHelp() {
        val scan = openScan()
        val screen = scan.requireActivity()
        screen.window.decorView.openOptions("Swipe up for other options")
        screen.window.decorView.tap("Package or bag issue")
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PackageBagIssueListActivity::class.java.name, request.intent.component?.className)
        val issues = Robolectric.buildActivity(PackageBagIssueListActivity::class.java, request.intent).setup().get()
        waitFor { "Package or bag is missing" in issues.texts }
        // The list's adapter finds each row by its item.
        @Suppress("UNCHECKED_CAST")
        val rows = issues.findViewById<RecyclerView>(R.id.optionsListView).adapter as FlexibleAdapter<IFlexible<*>>
        // The item at row 1 maps back to position 1, which shows the adapter can find a row from
        // its item.
        assertEquals(1, rows.getGlobalPositionOf(rows.getItem(1)!!))
        val proceed = issues.findViewById<View>(R.id.continueButton)
        // Continue stays off until an issue is picked.
        assertFalse(proceed.isEnabled)

        // Picking the other issue leads to the label help sheet, which is closed before the next
        // pick.
        issues.window.decorView.tap("Other package or bag issue")
        assertTrue(proceed.isEnabled)
        proceed.fingerTap()
        issues.sheet<ManuallyScanLabelBottomSheetHelp>().tap("Got it")

        issues.window.decorView.tap("Package or bag is missing")
        // A second tap on the same button counts once the debounce time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Without the wait above, this second tap on continue would fall inside the debounce time
        // and be dropped.
        proceed.fingerTap()
        // Choosing to remove the missing bag starts the removal screen for a result.
        issues.sheet<MissingPackageBottomSheet>().tap("Remove from trip")
        assertEquals(ScanPickupDeleteToteActivity::class.java.name, shadowOf(issues).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aBagRemovedFromTheTripIsDeletedOnTheServerAndNoLongerAwaitsItsScan() {
        val scan = openScan()
        val screen = scan.requireActivity()
        screen.window.decorView.openOptions("Swipe up for other options")
        screen.window.decorView.tap("Package or bag issue")
        val request = shadowOf(screen).nextStartedActivityForResult
        // The removal as the bag issue screen opens it; its result goes back unchanged through that screen.
        val remove = Robolectric.buildActivity(ScanPickupDeleteToteActivity::class.java,
            ScanPickupDeleteToteActivity.createInstance(screen, com.miroro.sparkdriver.data.model.ContextAwareCategory.USING_THE_APP)).setup().get()
        // Waits until the bag rows are listed.
        waitFor { "***-3" in remove.texts }
        val button = remove.findViewById<View>(R.id.buttonRemove)
        // The remove button stays hidden until a bag is picked.
        assertFalse(button.isShown)

        // An order's only bag can't be removed.
        remove.window.decorView.tap("***-3")
        waitFor { button.isShown }
        // Picking that row shows the button but leaves it off.
        assertFalse(button.isEnabled)
        remove.window.decorView.tap("***-2")
        // Picking a bag of order-1, which has two, turns the button on.
        waitFor { button.isEnabled }
        button.fingerTap()
        waitFor { remove.isFinishing }
        // Exactly one update, marking t2 deleted under task-1, went out before the screen closed.
        val deleted = updates().single()
        assertTrue(deleted, "\"taskId\":\"task-1\",\"totes\":[{\"toteId\":\"t2\",\"status\":\"DELETED\"" in deleted)

        // The result is handed back through the scan screen with the issue list's request, the way
        // the removal's result would travel.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(remove).resultIntent)
        scan.scan("BAG-1")
        scan.scan("BAG-3")
        // The deleted bag still counts in the total, so two scans read 2 of 3. The three updates
        // are the delete plus the two scans.
        waitFor { "2 of 3" in screen.texts && updates().size == 3 }
        // The proceed button shows anyway, because the deleted bag no longer has to be scanned.
        assertTrue(screen.findViewById<View>(R.id.btnProceed).isShown)
    }
}
