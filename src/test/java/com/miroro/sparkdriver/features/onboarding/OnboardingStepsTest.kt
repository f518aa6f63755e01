/*
 * Runs the onboarding screens against an AppServer made per test and shut down after. The driver
 * is signed in through signIn(), and answers are registered by path before the screen that needs
 * them is built. settle() advances the main looper and draws the window so pager scrolls take
 * effect, and onScreen() requires a visible rectangle. fingerTap and assertFingerReaches act where
 * a finger would land. Results between activities are handed back with receiveResult, and posted
 * requests are read back with bodyOf.
 */
package com.miroro.sparkdriver.features.onboarding

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.assertFingerReaches
import com.miroro.sparkdriver.features.availability.AvailabilityFragment
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.ConfirmSkipIdVerificationBottomSheet
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment
import com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability.SelectAvailabilityActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.trips.sheet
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
import java.time.Duration

/**
 * The onboarding steps as a new driver meets them: the location-service step is remembered, so the
 * app's next start resumes there; the setup's availability step shows the driver's week, and the
 * Save of its toolbar moves the setup cards on; declining the terms asks to confirm, then sends the
 * refusal; the terms sheet with the driver's details closes with its close icon, and is signed and accepted.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {

    /**
     * A new server for each test instance; tearDown shuts it down.
     */
    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The step's layout is checked first. Then a fresh splash built from the launcher intent must
     * route back to the same step.
     */
    @Test
    fun aRestartResumesAtTheLocationServiceStep() {
        val app = RuntimeEnvironment.getApplication()
        val driver = signIn()
        val location = Robolectric.buildActivity(EnableLocationServiceActivity::class.java,
            EnableLocationServiceActivity.createInstance(app, driver)).setup().get()
        // The step reads from its title down to its buttons.
        shadowOf(Looper.getMainLooper()).idle()
        // The four views in the order the driver reads them, top to bottom; neighbours are
        // compared below.
        val reading = listOf(R.id.titleTextView, R.id.descriptionTextView, R.id.enableLocationServiceButton, R.id.notNowTextView)
            .map { location.findViewById<View>(it) }
        // Height is checked as well, since a zero-height view can still be shown.
        assertTrue("the step's buttons show", reading.all { it.isShown && it.height > 0 })
        // Neighbours may touch but must not overlap; top and bottom are measured within each
        // view's parent.
        reading.zipWithNext().forEach { (above, below) -> assertTrue("$above above $below", above.bottom <= below.top) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: String? = null
        // The splash routes after work on the main thread, so its next started activity is polled
        // until one appears.
        awaitMain("the splash to route") {
            next = shadowOf(splash).nextStartedActivity?.component?.className
            next != null
        }
        assertEquals(EnableLocationServiceActivity::class.java.name, next)
    }

    @Test
    fun theAvailabilityStepShowsTheWeekAndItsSaveMovesTheSetupOn() {
        signIn()
        // A week in which Monday is not available, and a delivery area M7, are served for the
        // availability and zone steps.
        server.answer("dispatcher/v2/driver/schedule/weekly",
            """{"dayOfWeekScheduleList":[{"dayOfWeek":"MONDAY","status":"NOT_AVAILABLE","availabilityTimes":[]}]}""")
        server.answer("app/deliveryarea", """{"areaName":"M7","stores":[]}""")
        val app = RuntimeEnvironment.getApplication()
        val setup = Robolectric.buildActivity(HomeSetupActivity::class.java, HomeSetupActivity.createInstance(app)).setup().get()
        // The zone step is done: its screen reports the zone chosen.
        awaitMain("the zone card") { onScreen(setup.findViewById(R.id.selectLocationButton)) }
        tap(setup.findViewById(R.id.selectLocationButton))
        // Answering the zone choice with RESULT_OK and no data is what marks the zone step done.
        shadowOf(setup).receiveResult(HomeHost.next(setup)!!, Activity.RESULT_OK, null)
        // Each poll settles the setup first, so the pager can scroll to the next card before
        // onScreen is checked.
        awaitMain("the zone card done") { settle(setup); onScreen(setup.findViewById(R.id.selectLocationButtonDone)) }
        awaitMain("the availability card") { settle(setup); onScreen(setup.findViewById(R.id.selectAvailabilityButton)) }

        tap(setup.findViewById(R.id.selectAvailabilityButton))
        val opened = HomeHost.next(setup)!!
        assertEquals(SelectAvailabilityActivity::class.java.name, opened.component?.className)
        // Built from the exact intent the setup started, so its extras reach the activity.
        val activity = Robolectric.buildActivity(SelectAvailabilityActivity::class.java, opened).setup().get()
        // single() throws unless the activity holds exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as AvailabilityFragment
        assertEquals(R.id.fragment_container, (fragment.requireView().parent as View).id)
        val days = fragment.requireView().findViewById<RecyclerView>(R.id.availabilityTimeList)
        // The list has no rows until the schedule arrives, so it is polled until it has children.
        awaitMain("the week") { days.childCount > 0 }
        assertTrue(texts(days).toString(), texts(days).any { it.contains("Monday", ignoreCase = true) })

        // The toolbar's Save, where the driver sees it.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // findViewsWithText collects the toolbar's descendants whose text contains Save, ignoring
        // case, and single() demands exactly one.
        tap(arrayListOf<View>().also { toolbar.findViewsWithText(it, "Save", View.FIND_VIEWS_WITH_TEXT) }.single())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Handed back with the same intent the setup started, so the setup can match it to its
        // request.
        shadowOf(setup).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        awaitMain("the finish card") { settle(setup); onScreen(setup.findViewById(R.id.finishButton)) }
    }

    /** The clock moves on and the screen is drawn, as a device draws its frames (the pager scrolls while drawn). */
    private fun settle(activity: Activity) {
        // Advances the main looper by 100 ms, running whatever falls due, then draws the decor
        // view into a bare Canvas so scrolls driven by drawing take a step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.window.decorView.draw(Canvas())
    }

    /**
     * A null view counts as off screen, and so does a view that is shown but lies wholly outside
     * the window's visible area.
     */
    private fun onScreen(view: View?) = view != null && view.isShown && Rect().let { view.getGlobalVisibleRect(it) && it.width() > 0 }

    @Test
    fun theIdStepIsShownAndCanBeAcceptedOnceRead() {
        // Onboarding state ID_VERIFICATION puts the setup at the ID card, and the same JSON is
        // served from api/driver/get so a reload agrees with it.
        val driver = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7","driverType":"REGULAR",
            "active":true,"onBoardingState":"ID_VERIFICATION"}"""
        signIn(driver)
        server.answer("api/driver/get", driver)
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.ID_VERIFICATION_ENABLED, true)
        val activity = Robolectric.buildActivity(HomeSetupActivity::class.java,
            HomeSetupActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()

        // The card's text fits in its scroll view, so it counts as read and the driver may go on.
        awaitMain("the ID card") { activity.supportFragmentManager.fragments.any { it is IdVerificationOnboardingFragment } }
        // first() picks the card even when other fragments sit beside it in the manager.
        val card = activity.supportFragmentManager.fragments.first { it is IdVerificationOnboardingFragment }
        val proceed = card.requireView().findViewById<View>(R.id.proceedButton)
        awaitMain("the ID card read") { proceed.isShown && proceed.isEnabled }

        // Verify later, confirmed on its sheet, moves the setup on to its next card.
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.setupViewpager)
        // The page before the skip, so the wait below expects exactly one page further.
        val page = pager.currentItem
        card.requireView().findViewById<View>(R.id.skipButton).fingerTap()
        activity.sheet<ConfirmSkipIdVerificationBottomSheet>().findViewById<View>(R.id.verifyLater).fingerTap()
        // Passed a longer wait limit, 10_000, for the pager to move on.
        awaitMain("the next card", 10_000) { pager.currentItem == page + 1 }
    }

    @Test
    fun decliningTheTermsAsksToConfirmAndSendsTheRefusal() {
        val driver = signIn()
        // Registers the document-status path before the refusal is posted to it.
        server.answer("api/driver/document/status")
        val terms = Robolectric.buildActivity(TermsConditionsActivity::class.java,
            TermsConditionsActivity.createInstance(RuntimeEnvironment.getApplication(), driver, false)).setup().get()
        terms.findViewById<View>(R.id.disagreeBtn).fingerTap()

        var sheet: DeclineLogoutBottomSheet? = null
        // Polls until the decline sheet's dialog is actually showing, not just added.
        awaitMain("the decline sheet") {
            sheet = terms.supportFragmentManager.fragments.filterIsInstance<DeclineLogoutBottomSheet>().firstOrNull()
            sheet?.dialog?.isShowing == true
        }
        // The sheet's title stands above its text, its buttons below.
        val views = listOf(R.id.title, R.id.description, R.id.cancel, R.id.logout).map { sheet!!.requireView().findViewById<View>(it) }
        // Top edge in window coordinates, so views with different parents can be compared.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        fun name(view: View) = view.resources.getResourceEntryName(view.id)
        // Each view's bottom (its top plus its height) must be at or above the next view's top.
        views.zipWithNext().forEach { (above, below) -> assertTrue("${name(above)} above ${name(below)}", top(above) + above.height <= top(below)) }
        // The last view is logout; its tap must post a body containing REJECTED.
        views.last().fingerTap()
        assertTrue(server.bodyOf("POST api/driver/document/status").contains("REJECTED"))
    }

    @Test
    fun theTermsSheetWithTheDriversDetailsClosesAndIsSignedAndAccepted() {
        // The driver has accepted TNC version 2, and with the details flag on, agreeing opens the
        // acknowledgement sheet.
        val driver = signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7","driverType":"REGULAR",
            "acceptedDocuments":[{"docType":"TNC","currentVersion":"2"}]}""")
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.IS_AGREEMENT_ACCEPTANCE_WTH_DRIVER_DETAILS, true)
        server.answer("api/driver/v1/document/status")
        val terms = Robolectric.buildActivity(TermsConditionsActivity::class.java,
            TermsConditionsActivity.createInstance(RuntimeEnvironment.getApplication(), driver, false)).setup().get()
        // The warning sheet shown first is dismissed with Got it before agreeing.
        terms.sheet<WarningBottomSheet>().findViewById<View>(R.id.gotItButton).fingerTap()
        terms.findViewById<View>(R.id.agreeBtn).fingerTap()
        terms.sheet<UserAcknowledgementBottomSheet>().findViewById<View>(R.id.closeIcon).fingerTap()
        // The close icon removes the sheet from the fragment manager entirely.
        assertFalse(terms.supportFragmentManager.fragments.any { it is UserAcknowledgementBottomSheet })

        terms.findViewById<View>(R.id.agreeBtn).fingerTap()
        val details = terms.sheet<UserAcknowledgementBottomSheet>()
        val accept = details.findViewById<View>(R.id.buttonAcceptOrSave)
        // With no strokes drawn yet, the accept button stays hidden.
        assertFalse("Accept waits for a signature", accept.isShown)
        val pad = details.findViewById<View>(R.id.viewSignature)
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        // A stroke down at 20%, moving through 50% and up at 80% of the pad's width and height,
        // along its diagonal. For a 400×200 pad at (10,50), the down lands at (90,90).
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, f) ->
            val (x, y) = at[0] + pad.width * f to at[1] + pad.height * f
            // Each point must land on the pad rather than on a view above it before the event is
            // dispatched.
            pad.assertFingerReaches(x, y)
            // The event goes to the sheet's root in window coordinates and is recycled after
            // dispatch.
            MotionEvent.obtain(0L, 0L, action, x, y, 0).also { details.rootView.dispatchTouchEvent(it) }.recycle()
        }
        accept.fingerTap()
        // The posted body must carry a d2dSignature with a non-empty string value.
        assertTrue(Regex("\"d2dSignature\":\"[^\"]+").containsMatchIn(server.bodyOf("POST api/driver/v1/document/status")))
    }

    /**
     * Deletes the stored driver before agreeing, and answers api/driver/get only after signing.
     * Accepting must then show the unknown-error text on the sheet and start no other screen.
     */
    @Test
    fun theTermsSheetWhoseDriverFailedToLoadShowsAnErrorInsteadOfAccepting() {
        val driver = signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7","driverType":"REGULAR",
            "acceptedDocuments":[{"docType":"TNC","currentVersion":"2"}]}""")
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.IS_AGREEMENT_ACCEPTANCE_WTH_DRIVER_DETAILS, true)
        server.answer("api/driver/v1/document/status")
        val terms = Robolectric.buildActivity(TermsConditionsActivity::class.java,
            TermsConditionsActivity.createInstance(RuntimeEnvironment.getApplication(), driver, false)).setup().get()
        terms.sheet<WarningBottomSheet>().findViewById<View>(R.id.gotItButton).fingerTap()
        // No driver is kept on the phone and the server can't be reached as the sheet loads it.
        graph<DriverRepository>().deleteCurrentDriver()
        terms.findViewById<View>(R.id.agreeBtn).fingerTap()
        val details = terms.sheet<UserAcknowledgementBottomSheet>()
        val pad = details.findViewById<View>(R.id.viewSignature)
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        // The same diagonal stroke as above, without checking where the finger lands.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, f) ->
            MotionEvent.obtain(0L, 0L, action, at[0] + pad.width * f, at[1] + pad.height * f, 0).also { details.rootView.dispatchTouchEvent(it) }.recycle()
        }
        // The server is back by the time the driver accepts.
        server.answer("api/driver/get", """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7",
            "driverType":"REGULAR","acceptedDocuments":[{"docType":"TNC","currentVersion":"2"}]}""")
        details.findViewById<View>(R.id.buttonAcceptOrSave).fingerTap()
        // Polls, with a limit of 10_000, until the error string is among the sheet's texts.
        awaitMain("the sheet's error", 10_000) { terms.getString(R.string.unknown_error_try_again) in texts(details) }
        // Two more seconds of main-looper time let any delayed navigation fire before the check
        // that none started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, shadowOf(terms).nextStartedActivity)
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order; buttons
     * count because they extend TextView, and other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> view.children.flatMap { texts(it).asSequence() }.toList()
        else -> emptyList()
    }
}
