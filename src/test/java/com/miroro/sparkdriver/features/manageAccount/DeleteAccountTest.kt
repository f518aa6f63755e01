package com.miroro.sparkdriver.features.manageAccount

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.BottomSheetDeleteAccountConfirmationBinding
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.signIn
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
 * Deleting the account page by page: a reason from the server's list, the code sent to the
 * driver's email, the code entered and the deletion confirmed; the server gets the code and the
 * reason, and the driver sees the completion screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aDriverDeletesTheAccountWithAReasonAndTheEmailedCode() {
        signIn()
        server.answer("api/dms/reason", """[{"reasonCode":"BUSY","reasonDescription":"Too busy"},
            {"reasonCode":"MOVING","reasonDescription":"Moving away"}]""")
        server.answer("api/driver/d1/sendDeleteCode")
        server.answer("api/driver/delete/d1")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java,
            DeleteAccountActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        val flipper = activity.findViewById<android.widget.ViewFlipper>(R.id.viewFlipper)
        val reasons = activity.findViewById<RecyclerView>(R.id.reasonCodesList)
        val submit = activity.findViewById<Button>(R.id.submitButton)

        awaitMain("the reasons") { reasons.childCount == 2 }
        assertEquals(1, flipper.displayedChild)
        assertFalse(submit.isEnabled)
        reasons.getChildAt(1).findViewById<android.view.View>(R.id.reasonItem).performClick()
        awaitMain("a reason chosen") { submit.isEnabled }
        submit.performClick()
        assertEquals(2, flipper.displayedChild)

        activity.findViewById<Button>(R.id.sendCodeButton).performClick()
        awaitMain("the code page") { flipper.displayedChild == 3 }
        val page = flipper.currentView
        val continueButton = page.findViewById<Button>(R.id.continueButton)
        assertFalse(continueButton.isEnabled)
        assertTrue(server.requests.any { it.first == "POST api/driver/d1/sendDeleteCode" })
        page.findViewById<TextView>(R.id.nameEditText).text = "482913"
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()

        awaitMain("the confirmation") { activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmationBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmationBottomSheet")!!
        BottomSheetDeleteAccountConfirmationBinding.bind(sheet.requireView()).btnDeleteAccount.performClick()

        val body = server.bodyOf("POST api/driver/delete/d1")
        assertTrue(body, "482913" in body && "MOVING" in body)
        awaitMain("the completion screen") {
            shadowOf(activity).nextStartedActivity?.component?.className == DeleteAccountCompleteActivity::class.java.name
        }
    }
}
