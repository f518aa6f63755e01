/*
 * One Robolectric test enables feature flags and a driver capability, stubs each screen's server
 * answer, starts HomeActivity and opens its drawer. It then walks a table of drawer items. For
 * each item it performs the menu action and polls for either a started activity's intent or a
 * fragment of the expected class in the content frame. It takes that screen's root view and waits
 * for a text from the stubbed answer. Flags and answers are all set before the activity is built,
 * because the drawer's items and screens read them as they load.
 */
package com.miroro.sparkdriver.features.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.availability.AvailabilityFragment
import com.miroro.sparkdriver.features.bugReport.BugReportActivity
import com.miroro.sparkdriver.features.earning.EarningsFragment
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.inapp.NotificationsFragment
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment
import com.miroro.sparkdriver.features.myZone.MyZoneActivity
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each drawer item a freelancer sees opens its screen, which asks the server for its data and
 * shows it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {

    /**
     * A fresh host for this test; tearDown closes it afterwards.
     */
    private val host = HomeHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun eachDrawerItemOpensItsScreenWithItsData() {
        // These flags turn on items that the table below requires to be visible.
        listOf(FeatureFlag.PROP_22_ENABLED, FeatureFlag.HEAT_MAP, FeatureFlag.IS_REFERRAL_INCENTIVE_ENABLED,
            FeatureFlag.VEHICLE_INFO_ENABLED, FeatureFlag.MENU_RESOURCES_HUB).forEach {
            host.component.featureFlagProvider.setFeatureEnabled(it, true)
        }
        // Adds a driverPerformance capability to the driver's answer by splicing it in place of
        // the JSON's closing brace.
        host.answers["api/driver/get"] = HomeHost.DRIVER.replace("}",
            ""","capability":{"driverPerformance":{"featureEnabled":true}}}""")
        host.signIn()
        // Stubs the weekly schedule, active incentives, referral details, notification history and
        // an unread count of 1, plus the bug report's feedback types.
        host.answers.putAll(mapOf(
            "dispatcher/v2/driver/schedule/weekly" to """{"dayOfWeekScheduleList":[{"dayOfWeek":"MONDAY","status":"AVAILABLE",
                "availabilityTimes":[{"startTime":"09:00","endTime":"17:00"}]}]}""",
            "api/sip/incentive/active/driver/d1" to """{"driverUserId":"d1","deliveryArea":"A1","incentives":[{"incentiveId":"i1",
                "incentiveName":"Weekend rush","incentiveSummary":"Earn 20 more","incentiveEndDate":4102444800000,
                "incentiveEndDateEpochMillis":4102444800000,"showProgressBar":false,"eventProgress":[],"incentiveTrackingId":"k1",
                "incentiveType":"ONCE","targetIncentiveAmount":20.0,"incentiveStatus":"IN_PROGRESS"}],
                "pagination":{"totalSize":1,"pageNo":0,"pageSize":13,"hasNext":false}}""",
            "api/driver/d1/referral-details" to """{"referralDetails":{"referralCode":"ANA-42","eligibleToRefer":true},"status":"OK"}""",
            "api/snp/notification/history" to """{"pagination":{"count":1,"hasNext":false,"pageNo":0,"pageSize":10},
                "messages":[{"createdTime":"2024-01-02T10:00:00Z","id":"m1","isRead":false,
                "request":{"title":"Holiday hours","body":"Stores close early","customData":{}}}]}""",
            "api/snp/notification/unreadcount" to """{"unreadCount":1}""",
            "orchestration/feedback/types" to """{"feedbackTypes":[{"id":"f1","displayText":"App is slow"}]}"""
        ))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for any trip request as a sign that the home has loaded; the result is not
        // asserted.
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        // The toolbar's button shows the drawer's icon, with the unread badge, and opens the drawer.
        val toolbar = home.binding.mainLayout.toolbar
        // Compares constantState, because each getDrawable call returns a new Drawable even for
        // the same resource.
        assertEquals(ContextCompat.getDrawable(home, R.drawable.ic_menu_white)!!.constantState, toolbar.navigationIcon!!.constantState)
        val badge = home.binding.mainLayout.navDrawerBadge
        assertTrue(idleUntil { badge.isShown })
        // A background and a non-zero width show that the badge is actually laid out, not merely
        // flagged visible.
        assertTrue(badge.background != null && badge.width > 0)
        // The navigation button is the toolbar child that is an ImageButton; first throws if there
        // is none.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        // The drawer slides in as the screen draws its frames.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { home.window.decorView.draw(frame); home.binding.drawerLayout.isDrawerVisible(GravityCompat.START) })

        // The item, the screen it opens (a fragment in the home or an activity), and a text from
        // the server's answer that the screen shows (null: the screen's request is enough).
        val screens = listOf<Triple<Int, Class<*>, String?>>(
            Triple(R.id.navEarnings, EarningsFragment::class.java, null),
            Triple(R.id.navAvailability, AvailabilityFragment::class.java, null),
            Triple(R.id.navBonus, IncentiveListActivity::class.java, "Earn 20 more"),
            Triple(R.id.navMyMetrics, MyMetricsFragment::class.java, null),
            Triple(R.id.navEngagedHours, EngagedHoursFragment::class.java, null),
            Triple(R.id.navTrainings, TrainingCertificationFragment::class.java, null),
            Triple(R.id.navMyZone, MyZoneActivity::class.java, null),
            Triple(R.id.navVehicles, DriverVehicleListActivity::class.java, null),
            Triple(R.id.navResources, ResourcesHubActivity::class.java, null),
            Triple(R.id.navReferral, ReferAndEarnActivity::class.java, "ANA-42"),
            Triple(R.id.navNotifications, NotificationsFragment::class.java, "Holiday hours"),
            Triple(R.id.navReportBug, BugReportActivity::class.java, "App is slow")
        )
        // The open drawer covers the screen's height: no home label shows below it.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // With a condition that is never met, the loop simply idles for its full limit of 100,
        // letting the layout settle before sizes are read.
        idleUntil(100) { false }
        assertEquals("the drawer's height", home.binding.drawerLayout.height, home.binding.navigationView.height)
        val menu = home.binding.navigationView.menu
        for ((item, screen, shown) in screens) {
            // The item's title is the failure message, so a hidden item is named.
            assertTrue(menu.findItem(item).title.toString(), menu.findItem(item).isVisible)
            // Performs the item as if tapped; 0 passes no flags.
            menu.performIdentifierAction(item, 0)
            var opened: Any? = null
            // A started activity's intent is taken first, and shadowOf consumes it. Otherwise only
            // a content-frame fragment of the expected class counts, so a fragment left by an
            // earlier item does not match.
            idleUntil {
                opened = shadowOf(home).nextStartedActivity
                    ?: home.supportFragmentManager.findFragmentById(R.id.contentFrame)?.takeIf { screen.isInstance(it) }
                opened != null
            }
            // Gets the root to search: the fragment's view, or the decor view of an activity built
            // from the intent after checking it targets the expected class. Nothing opened fails
            // with the item's title.
            val root = when (val o = opened) {
                is Fragment -> o.requireView()
                is android.content.Intent -> {
                    assertEquals(screen.name, o.component?.className)
                    // The cast is unchecked; in the intent branch the table's class is an
                    // activity.
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildActivity(screen as Class<Activity>, o).setup().get().window.decorView
                }
                else -> throw AssertionError("${menu.findItem(item).title} opened nothing")
            }
            // Rows with a null text only need the screen to open.
            shown?.let { text -> assertTrue("$screen shows $text", idleUntil { text in texts(root) }) }
            // These two name themselves in the toolbar, in the drawer's words.
            if (item == R.id.navMyMetrics || item == R.id.navNotifications)
                // My Metrics and Notifications must show their drawer titles in the toolbar.
                assertEquals(menu.findItem(item).title.toString(), toolbar.title.toString())
        }
    }
}
