/*
 * Drives ReferralCodeEntryActivity through HomeHost, which records each request sent and serves
 * answers keyed by path. One test types codes of one and six characters to check when submit
 * becomes enabled, then checks that exactly one request carries the code and that the screen
 * finishes with RESULT_OK. A second test leaves the path unanswered and checks the order of the
 * warning sheet's parts. A third binds two drivers' items to one view holder. The layout checks
 * compare window positions and sizes, so they run only after idleUntil has let pending layout work
 * happen.
 */
package com.miroro.sparkdriver.features.earning.referral

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.referral.EventNameType
import com.miroro.sparkdriver.data.model.referral.EventProgress
import com.miroro.sparkdriver.data.model.referral.IncentiveStatusType
import com.miroro.sparkdriver.data.model.referral.ReferredDriverIncentives
import com.miroro.sparkdriver.features.earning.referral.ui.ReferralEarningItem
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding's referral code entry: submit waits for a code of two characters or more, sends
 * it for the driver and hands the onboarding back its result. A finger reaches the field under
 * its header, and the toolbar's back icon shows. A referred driver's earnings card, reused for
 * another driver, shows only that driver's progress.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeEntryTest {

    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun aTypedCodeIsSentForTheDriverOnceLongEnough() {
        // The driver's id, d1, is part of the path, so a request for any other driver would not
        // get this answer.
        host.answers["api/driver/d1/referral-code"] = "{}"
        val screen = Robolectric.buildActivity(ReferralCodeEntryActivity::class.java,
            ReferralCodeEntryActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        val submit = screen.findViewById<View>(R.id.submitButton)
        val code = screen.findViewById<EditText>(R.id.referralEditText)
        // With the field still empty, submit starts disabled.
        assertFalse(submit.isEnabled)
        // The condition never holds, so this only lets the looper run its whole span before any
        // view is measured.
        idleUntil(100) { false }
        // The toolbar's back icon shows against the white toolbar.
        val back = screen.findViewById<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().single()
        assertTrue("the back icon shows", back.isShown && back.width > 0)
        assertNotEquals(Color.WHITE, (back.drawable as GradientDrawable).color?.defaultColor)
        // The header stands above the field, which is wide and says what it takes; a finger taps it.
        val header = screen.findViewById<View>(R.id.referralHeader)
        // getLocationInWindow writes x and then y, so index 1 is the view's top in the window.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the header stands above the field", top(header) + header.height <= top(code))
        assertTrue("the field is wide and has a hint", code.width > screen.window.decorView.width / 2 && !code.hint.isNullOrEmpty())
        HomeHost.tap(code)
        code.setText("A")
        // One character, "A", is too short to enable submit; the six characters of "ANA-42" are
        // enough.
        assertFalse(submit.isEnabled)
        code.setText("ANA-42")
        assertTrue(submit.isEnabled)

        HomeHost.tap(submit)
        assertTrue(idleUntil { screen.isFinishing })
        // Exactly one request went to this path, and its body, the pair's second part, holds the
        // typed code.
        assertTrue(host.sent("api/driver/d1/referral-code").single().second.contains("ANA-42"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aRefusedCodeShowsWhyUnderItsTitle() {
        // The server has no referral for the code: it answers 404.
        val screen = Robolectric.buildActivity(ReferralCodeEntryActivity::class.java,
            ReferralCodeEntryActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        screen.findViewById<EditText>(R.id.referralEditText).setText("ANA-42")
        HomeHost.tap(screen.findViewById(R.id.submitButton))
        // Set inside the wait, so the sheet's view is still at hand for the checks below once it
        // has a height.
        var sheet: View? = null
        assertTrue(idleUntil { sheet = screen.supportFragmentManager.fragments.filterIsInstance<WarningBottomSheet>().firstOrNull()?.view; (sheet?.height ?: 0) > 0 })
        val reading = listOf(R.id.title, R.id.description, R.id.gotItButton).map { sheet!!.findViewById<TextView>(it) }
        assertEquals(screen.getString(R.string.referral_client_error_title), reading.first().text.toString())
        // zipWithNext pairs the title with the description and the description with the button, so
        // each must end at or above the top of the one after it.
        reading.zipWithNext().forEach { (above, below) -> assertTrue("${above.text} above ${below.text}", above.bottom <= below.top) }
        // A refused code leaves the entry screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aReusedEarningCardShowsNoProgressOfTheDriverBefore() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.referral_earning_item, null)
        // A FlexibleAdapter with no items is enough for creating and binding one holder by hand.
        val adapter = FlexibleAdapter<IFlexible<*>>(null)
        fun driver(vararg events: EventProgress) =
            ReferralEarningItem(ReferredDriverIncentives("Ana", "", 0L, 50.0, IncentiveStatusType.IN_PROGRESS, events.toList()))
        val first = driver(EventProgress("", EventNameType.TRIP_COMPLETED, 5, 3))
        val holder = first.createViewHolder(view, adapter)
        first.bindViewHolder(adapter, holder, 0, null)
        // The second driver is bound to the same holder and view, as a recycled row would be. Its
        // only event is ONLINE_AVAILABILITY rather than TRIP_COMPLETED.
        driver(EventProgress("", EventNameType.ONLINE_AVAILABILITY, 5, 4)).bindViewHolder(adapter, holder, 1, null)
        // An empty text and a bar at zero mean that none of the first driver's TRIP_COMPLETED
        // progress stayed on the reused view.
        assertEquals("", view.findViewById<TextView>(R.id.textView_progress).text.toString())
        assertEquals(0, view.findViewById<ProgressBar>(R.id.view_progressBar).progress)
    }
}
