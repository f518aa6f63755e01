/*
 * Each test sets its server answers first, because the screen fetches as it opens, and then calls
 * home, which opens the drawer item under test. The tests then poll with idleUntil until the
 * screen's texts or fragments show what they expect, and tap as a finger does. next gives the
 * intent that a tap started. That intent is then either compared by class name or used to build
 * the next screen. One HomeHost per test instance gives each test its own server and request log.
 */
package com.miroro.sparkdriver.features.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.healthcare.DocumentUploadBottomSheet
import com.miroro.sparkdriver.features.healthcare.EligibilityInfoBottomSheet
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.viewWithText
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * My metrics and engaged hours, opened from the home's drawer: the metrics are listed where the
 * driver sees them, "More info" opens their resources and the toolbar's help opens help; the
 * healthcare subsidy card opens the subsidy, which shows no upload in progress, its upload
 * sheet, which closes with its icon, and its eligibility sheet, which a rotation keeps.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMetricsTest {

    private val host = HomeHost()

    /**
     * Shuts the test's server down after each test.
     */
    @After
    fun tearDown() = host.close()

    /**
     * Returns the home with the drawer item for [item] chosen. The flag and the driver answer are
     * set before signIn and setup, so the home reads them as it starts.
     */
    private fun home(item: Int): HomeActivity {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.PROP_22_ENABLED, true)
        // replace swaps every "}", and DRIVER holds only one, its last. The capability object
        // therefore lands inside the driver, as
        // ..."MANUAL_ACCEPT","capability":{"driverPerformance":{"featureEnabled":true}}}.
        host.answers["api/driver/get"] = HomeHost.DRIVER.replace("}", ""","capability":{"driverPerformance":{"featureEnabled":true}}}""")
        host.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The item is chosen only once the home has asked for its trips, so the home's own start
        // does not replace the choice.
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        home.binding.navigationView.menu.performIdentifierAction(item, 0)
        return home
    }

    @Test
    fun myMetricsListsTheMetricsMoreInfoOpensTheirResourcesAndHelpOpensHelp() {
        // The summary is answered before home() runs, since the metrics screen asks for it as it
        // opens.
        host.answers["api/dpp/performance/summary"] = """{"driver":{"driverId":"d1"},"summaryV2ZoneEnabled":true,
            "tripMetric":{"name":"TRIPS","title":"Trips","description":"All your trips","valueDetails":{"displayValue":"412"}},
            "metrics":[{"name":"ON_TIME","title":"On time","description":"Arrived on time","position":"1",
            "valueDetails":{"displayValue":"98","unit":"%"}}]}"""
        val home = home(R.id.navMyMetrics)
        // "412 Trips" is the trip metric's displayValue and title joined by a space.
        assertTrue(idleUntil { "412 Trips" in texts(home.window.decorView) })
        var metric: View? = null
        // The poll keeps the view it found in metric, so the next lines measure that same view.
        assertTrue(idleUntil { viewWithText(home.window.decorView, "On time")?.also { metric = it } != null })
        val at = IntArray(2).also { metric!!.getLocationInWindow(it) }
        // A height above zero and a top above the window's bottom edge mean the row is laid out
        // inside the screen, not below it.
        assertTrue("the metric is on screen", metric!!.height > 0 && at[1] < home.window.decorView.height)

        tap(home.findViewById<View>(R.id.lytMoreInfo))
        assertEquals(ResourcesHubActivity::class.java.name, next(home)?.component?.className)
        // The toolbar's help opens the help screen.
        tap(viewWithText(home.binding.mainLayout.toolbar, "Help")!!)
        // The fragment alone is not enough; its dialog must be showing too.
        assertTrue(idleUntil { home.supportFragmentManager.fragments.any { it is HelpDialogFragment && it.dialog?.isShowing == true } })
    }

    @Test
    fun theHealthcareSubsidyCardOpensTheSubsidy() {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_HEALTHCARE_SUBSIDY_ENABLED, true)
        host.answers["api/dms/driver/v1/document/healthcare/status/u1"] = """{"documentStatus":"UPLOAD_PENDING",
            "message":"UPLOAD_WINDOW_OPEN","eligibleForHealthcareSubsidy":true,"uploadStart":1767225600000,"uploadEnd":1769817600000}"""
        // The status answer is keyed by u1, the driverUUID that DRIVER carries.
        host.answers["api/dpp/drivers/engagement"] = """{"quarterStartDate":"2026-10-01T00:00:00.000Z","quarterEndDate":"2026-12-31T00:00:00.000Z",
            "segmentation":"A","weeklyAvgEngagedTimeInMinutes":600,"engagedTimeBreakdown":[]}"""
        val home = home(R.id.navEngagedHours)
        assertTrue(idleUntil { "Healthcare subsidy" in texts(home.window.decorView) })

        tap(home.findViewById<View>(R.id.healthcareSubsidyView))
        val opened = next(home)
        assertEquals(HealthCareSubsidyActivity::class.java.name, opened?.component?.className)
        // Its upload progress shows only while documents go up.
        val made = Robolectric.buildActivity(HealthCareSubsidyActivity::class.java, opened).setup()
        // The subsidy screen is built from the very intent the home started, so it gets that
        // intent's extras.
        val subsidy = made.get()
        // A condition that never holds makes this a fixed second of looper time before the absence
        // is checked.
        idleUntil(1000) { false }
        assertFalse(subsidy.getString(R.string.bug_report_sending) in texts(subsidy.window.decorView))

        // Upload opens the upload sheet, its title above its text; its close icon closes it.
        val upload = subsidy.findViewById<View>(R.id.upload_button)
        // Upload can stay disabled until the screen has loaded its status.
        assertTrue(idleUntil { upload.isEnabled })
        // This scrolls the button into the window first, since tap refuses a view whose centre
        // lies outside it.
        upload.requestRectangleOnScreen(Rect(0, 0, upload.width, upload.height), true)
        tap(upload)
        var sheet: DocumentUploadBottomSheet? = null
        // The poll stores each lookup in sheet, so the lines after it use the sheet it saw
        // showing.
        assertTrue(idleUntil { sheet = subsidy.supportFragmentManager.fragments.filterIsInstance<DocumentUploadBottomSheet>().firstOrNull(); sheet?.dialog?.isShowing == true })
        // The sheet draws in its dialog's own window, so its views are looked up there and not in
        // the activity's.
        val window = sheet!!.dialog!!.window!!.decorView
        val title = window.findViewById<View>(R.id.tvDialogTitle)
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        // The title's bottom must not pass the message's top.
        assertTrue("the title stands above the text", at[1] + title.height <= IntArray(2).also { window.findViewById<View>(R.id.tvDialogMessage).getLocationInWindow(it) }[1])
        tap(window.findViewById(R.id.ivCloseDialog))
        assertTrue(idleUntil { sheet!!.dialog?.isShowing != true })

        // Who is eligible opens its sheet, which stays when the screen is made again (a rotation).
        tap(subsidy.findViewById(R.id.ivEligibilityInfo))
        assertTrue(idleUntil { subsidy.supportFragmentManager.fragments.any { it is EligibilityInfoBottomSheet } })
        // The state is saved before pause, stop and destroy, as a rotation does.
        val state = Bundle().also { made.saveInstanceState(it).pause().stop().destroy() }
        // The new screen gets the same intent and the saved state, and its fragment manager should
        // bring the sheet back from that state.
        val again = Robolectric.buildActivity(HealthCareSubsidyActivity::class.java, opened).setup(state).get()
        assertTrue(idleUntil { again.supportFragmentManager.fragments.any { it is EligibilityInfoBottomSheet } })
    }
}
