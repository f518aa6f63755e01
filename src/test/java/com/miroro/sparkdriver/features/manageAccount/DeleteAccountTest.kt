/*
 * Runs the delete-account flow through the real screens under Robolectric, with the driver signed
 * in before each test and an AppServer answering each path the flow calls. tapDeleteAccount opens
 * manage account and taps its delete card. sheet waits for a bottom sheet, found by fragment tag,
 * to show more than one readable text, and then checks that no texts overlap. The deletion screen
 * is built from the intent the app started. The first test makes the reasons call fail once, so
 * the Retry path runs before the rest of the flow.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.readableTexts
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.textReading
import com.miroro.sparkdriver.features.textsDrawnOverEachOther
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Deleting the account from manage account, page by page: the sheet that says what deleting
 * means, a reason from the server's list, the code sent to the driver's email, the code entered
 * and the deletion confirmed; the server gets the code and the reason, and the driver reads the
 * completion screen. A driver with a trip in progress reads why the account can't go yet.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val server = AppServer()
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * signIn runs before each test; the paths the tests answer carry d1 as the driver id.
     */
    @Before
    fun signedIn() {
        signIn()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The manage account screen with the driver's tap on its delete card. */
    private fun tapDeleteAccount(): ManageAccountActivity =
        Robolectric.buildActivity(ManageAccountActivity::class.java, ManageAccountActivity.createInstance(app)).setup().get().also {
            // The tap happens right after setup, so every answer a test needs must already be set
            // when this is called.
            it.window.decorView.textReading("Delete account").fingerTap()
        }

    /** The shown sheet's window, once its words can be read. */
    private fun Activity.sheet(tag: String): View {
        var sheet: View? = null
        awaitMain("the sheet $tag") {
            // The cast gives access to supportFragmentManager. The chain yields null until the
            // fragment is added and its dialog has a window, so the wait just retries.
            sheet = ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)
                ?.dialog?.window?.decorView
            // A single readable text is not enough; the wait needs at least two before the sheet
            // counts as shown.
            sheet?.let { readableTexts(it).size > 1 } == true
        }
        // An empty list from textsDrawnOverEachOther is the only passing result, so any
        // overlapping pair fails the test and is named in the message.
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(sheet!!))
        return sheet!!
    }

    @Test
    fun aDriverDeletesTheAccountWithAReasonAndTheEmailedCode() {
        // All four answers are set before the tap starts the eligibility check. The reasons begin
        // as a 500, and the send-code and delete paths take AppServer's default answer.
        server.answer("api/driver/d1/canBeDeleted", """{"isEligibleForDeletion":true}""")
        server.answer("api/dms/reason") { MockResponse().setResponseCode(500) }
        server.answer("api/driver/d1/sendDeleteCode")
        server.answer("api/driver/delete/d1")
        val manage = tapDeleteAccount()
        val sheet = manage.sheet("DeleteAccountBottomSheet")
        assertTrue(listOf(R.id.bulletBody1, R.id.bulletBody2, R.id.bulletBody3, R.id.bulletBody4).all {
            readableTexts(sheet.findViewById(it)).isNotEmpty()
        })
        sheet.findViewById<View>(R.id.btnDeleteAcc).fingerTap()
        // The sheet's button starts the deletion screen through the application, so its intent is
        // read from the application's shadow, not the manage activity's.
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val flipper = activity.findViewById<android.widget.ViewFlipper>(R.id.viewFlipper)
        val reasons = activity.findViewById<RecyclerView>(R.id.reasonCodesList)
        val submit = activity.findViewById<View>(R.id.submitButton)

        // The reasons fail first: the driver reads what went wrong and taps Retry, which asks again.
        awaitMain("the error") { readableTexts(activity.window.decorView).any { it.text.toString() == "Retry" } }
        assertEquals("Delete account", activity.supportActionBar?.title?.toString())
        server.answer("api/dms/reason", """[{"reasonCode":"BUSY","reasonDescription":"Too busy"},
            {"reasonCode":"MOVING","reasonDescription":"Moving away"}]""")
        activity.window.decorView.textReading("Retry").fingerTap()
        awaitMain("the reasons") { reasons.childCount == 2 }
        // Two reason requests are expected: the failed first one and the one Retry made.
        // startsWith also matches anything appended to the path.
        assertEquals(2, server.requests.count { it.first.startsWith("GET api/dms/reason") })
        // The flipper shows page 1 once the reasons load, page 2 after Submit, and page 3 once the
        // code is sent.
        assertEquals(1, flipper.displayedChild)
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(activity.window.decorView))
        assertFalse(submit.isEnabled)
        // Tapping the description Moving away must later send its code MOVING.
        activity.window.decorView.textReading("Moving away").fingerTap()
        awaitMain("a reason chosen") { submit.isEnabled }
        submit.fingerTap()
        assertEquals(2, flipper.displayedChild)

        activity.findViewById<View>(R.id.sendCodeButton).fingerTap()
        awaitMain("the code page") { flipper.displayedChild == 3 }
        val page = flipper.currentView
        val continueButton = page.findViewById<View>(R.id.continueButton)
        assertFalse(continueButton.isEnabled)
        assertTrue(server.requests.any { it.first == "POST api/driver/d1/sendDeleteCode" })
        // Continue is checked right after the text is set, with no wait, so it is enabled by the
        // text change itself.
        page.findViewById<TextView>(R.id.nameEditText).text = "482913"
        assertTrue(continueButton.isEnabled)
        continueButton.fingerTap()

        activity.sheet("DeleteAccountConfirmationBottomSheet").findViewById<View>(R.id.btnDeleteAccount).fingerTap()
        val body = server.bodyOf("POST api/driver/delete/d1")
        // The delete body must hold the entered code and the chosen reason's code, not its
        // description.
        assertTrue(body, "482913" in body && "MOVING" in body)
        var completed: android.content.Intent? = null
        awaitMain("the completion screen") {
            // Each read pops one started intent, and takeIf drops any that is not the completion
            // screen, so only that screen ends the wait.
            completed = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == DeleteAccountCompleteActivity::class.java.name }
            completed != null
        }
        val complete = Robolectric.buildActivity(DeleteAccountCompleteActivity::class.java, completed).setup().get()
        assertTrue(readableTexts(complete.window.decorView).size > 1)
        complete.findViewById<View>(R.id.btnGotIt).fingerTap()
        assertEquals(SplashActivity::class.java.name, shadowOf(complete).nextStartedActivity.component?.className)
    }

    @Test
    fun aDriverWithATripInProgressReadsWhyTheAccountCantGoYet() {
        // Not eligible with PENDING_TRIP picks the pending-trip sheet. Got it must remove that
        // fragment, which the wait checks by tag.
        server.answer("api/driver/d1/canBeDeleted", """{"isEligibleForDeletion":false,"reason":"PENDING_TRIP"}""")
        val manage = tapDeleteAccount()
        val sheet = manage.sheet("PendingTripBottomSheet")
        assertTrue(readableTexts(sheet).any { it.text == "You have a trip in progress" })
        sheet.findViewById<View>(R.id.btnGotIt).fingerTap()
        awaitMain("the sheet to close") { manage.supportFragmentManager.findFragmentByTag("PendingTripBottomSheet") == null }
    }
}
