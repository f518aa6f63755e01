/*
 * Drives the drop-off scan screen end to end against a local trip server. The server's container
 * list gives the order two bags already scanned at pickup, and the host screen counts the bags
 * scanned at drop-off. A code typed on the manual entry screen comes back to the host as an
 * activity result. Robolectric does not deliver that result on its own, so the entry screen is
 * built from the host's intent and its result is handed back with receiveResult. Only then does
 * the count rise and a container update reach the server.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.dropOff.ScanHostActivity
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.openOptions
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

/** Scanning the order's bags at the customer's door, opened as the drop-off checklist opens it. */
@RunWith(RobolectricTestRunner::class)
class ScanDropOffTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which is shut
     * down after it.
     */
    private val server = TripServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aBagCodeEnteredByHandIsCheckedAgainstTheOrderAndTheServerGetsItScannedAtDropOff() {
        // A fragment with a trailing comma that tripJson splices into the task. Both bags are
        // scanned at pickup and none at drop-off, which is why the screen first reads 0 of 2.
        val totes = """"scanningAtDropOff":true,"totes":[{"toteId":"t1","containerBarcode":"BAG-1","status":"DRIVER_SCANNED_AT_PICKUP"},{"toteId":"t2","containerBarcode":"BAG-2","status":"DRIVER_SCANNED_AT_PICKUP"}],"""
        // The container list the screen loads must carry the same two totes, with the same ids, as
        // the stored trip's task.
        server.answer("dispatcher/containers", """{"status":"OK","tripId":"trip-1","deliveryTasks":[{"taskId":"task-1","orderId":"order-1","totes":[{"toteId":"t1","containerBarcode":"BAG-1","status":"DRIVER_SCANNED_AT_PICKUP"},{"toteId":"t2","containerBarcode":"BAG-2","status":"DRIVER_SCANNED_AT_PICKUP"}]}]}""")
        storeTrip(server, tripJson(status = "ENROUTE_TO_DROPOFF", taskStatus = "ARRIVED_AT_DROPOFF", task = totes), signIn())
        // The trip and task ids here match those in the container answer and in the stored trip.
        val host = Robolectric.buildActivity(ScanHostActivity::class.java, ScanHostActivity.createInstance(app, "trip-1", "task-1")).setup().get()
        waitFor { "0 of 2" in host.window.decorView.shownTexts() }
        // The manual entry button is not on screen, so manual entry is reached only through the
        // options sheet below.
        assertFalse(host.findViewById<View>(R.id.btnEnterManually).isShown)

        // A label that can't be read is typed in by hand: only a bag of this order is taken.
        // The other options open from the sheet's heading at the bottom.
        host.window.decorView.openOptions(host.findViewById<android.widget.TextView>(R.id.optionTextView).text.toString())
        host.findViewById<View>(R.id.printedLabelIssueBtn).fingerTap()
        // The options button starts the entry screen for a result; the request is kept so its
        // result can be sent back to the host later.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(InsertCodeManuallyAtDropOffActivity::class.java.name, request.intent.component?.className)
        // Built from the host's own intent, so it sees the totes the host passed it.
        val insert = Robolectric.buildActivity(InsertCodeManuallyAtDropOffActivity::class.java, request.intent).setup().get()
        val code = insert.findViewById<EditText>(R.id.insertCodeText)
        val check = insert.findViewById<View>(R.id.checkButton)
        code.setText("BAG-9")
        // BAG-9 is not a bag of this order, so the check stays disabled.
        assertFalse(check.isEnabled)
        // Lower case still matches BAG-2, because the lookup ignores case.
        code.setText("bag-2")
        // The bag found is picked, then checked.
        insert.findViewById<View>(R.id.status).fingerTap()
        assertTrue(check.isEnabled)
        check.fingerTap()
        assertTrue(insert.isFinishing)
        // The result carries the order's stored barcode, not the text as it was typed.
        assertEquals("BAG-2", shadowOf(insert).resultIntent.getStringExtra("codeExtra"))

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(insert).resultIntent)
        // Receiving the result marks BAG-2 scanned at drop-off, which moves the count from 0 to 1
        // of 2.
        waitFor { "1 of 2" in host.window.decorView.shownTexts() }
        // The update goes out through the app's queued work.
        waitFor { server.callsTo("dispatcher/updateContainer").isNotEmpty() }
        // single() fails if more than one update was sent, so one manual entry must yield exactly
        // one update.
        val update = server.callsTo("dispatcher/updateContainer").single().body
        assertTrue(update, "\"taskId\":\"task-1\",\"totes\":[{\"toteId\":\"t2\",\"status\":\"DRIVER_SCANNED_AT_DROPOFF\"" in update && "\"scanSource\":\"MANUAL\"" in update)
    }
}
