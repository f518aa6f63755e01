/*
 * Each test opens a signed-in home, or reaches it through the splash, and follows the chain of
 * started activities. It reads each started intent with next and builds that intent's activity
 * with start. fragments walks nested fragment managers so that dialogs hosted under other
 * fragments are found too. Server answers that a screen fetches on opening are set before that
 * screen starts.
 */
package com.miroro.sparkdriver.features.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.viewWithText
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.settings.PrivacyPolicyDialogFragment
import com.miroro.sparkdriver.features.settings.SettingsHostActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.trips.push
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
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
 * The ways out of the home that are not screens of their own: settings (from the drawer's
 * header), sign out, and a tapped push, which comes back through the splash; and a trip's amend
 * push, whose sheet the open home shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {

    /**
     * The user and driver are saved before any screen starts, so every test begins signed in.
     */
    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    /**
     * Builds and sets up the activity that [intent] names. A null intent, meaning nothing was
     * started, throws on the !!.
     */
    private fun <T : Activity> start(intent: Intent?): T {
        // Class.forName gives an untyped class, which is cast to the caller's T.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        // The home counts as in place once it has asked for its trips.
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // Depth first: a list's fragments, then each one's children, to any depth.
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    @Test
    fun settingsFromTheDrawerHeaderListOnePrivacyRowThatOpensThePrivacyStatement() {
        val home = home()
        // The header's account text opens settings.
        home.binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.userAccount).performClick()
        val settings = start<SettingsHostActivity>(next(home))
        // "Manage account" showing means the settings rows are in.
        idleUntil { "Manage account" in texts(settings.window.decorView) }
        val rows = texts(settings.window.decorView)
        // Exactly one privacy row is expected.
        assertEquals(1, rows.count { it == "Privacy statement" })

        (viewWithText(settings.window.decorView, "Privacy statement")!!.parent as View).performClick()
        assertTrue(idleUntil { fragments(settings).any { it is PrivacyPolicyDialogFragment } })
        // The statement's toolbar reads its title, and its back control closes it.
        val privacy = fragments(settings).filterIsInstance<PrivacyPolicyDialogFragment>().single()
        val bar = privacy.requireDialog().findViewById<Toolbar>(R.id.fragmentDialogToolbar)
        // A fixed half second passes so the toolbar has its title before it is read.
        idleUntil(500) { false }
        assertEquals("Privacy statement", bar.title.toString())
        // The toolbar's back control is taken as its first ImageButton child.
        HomeHost.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton })
        assertTrue(idleUntil { privacy.dialog?.isShowing != true })
    }

    @Test
    fun signOutRunsTheSplashSignOut() {
        // Logout is answered with an empty payload so the sign out can finish.
        host.answers["api/driver/logout"] = "{}"
        val home = home()
        home.binding.navigationView.menu.performIdentifierAction(R.id.navSignOut, 0)
        // The home hands the sign out to the splash, and the splash starts the login.
        val splash = start<SplashActivity>(next(home))
        assertEquals(LoginActivity::class.java.name, next(splash)?.component?.className)
        // The logout is sent only once.
        assertEquals(1, host.sent("api/driver/logout").size)
        assertFalse(host.component.authenticationRepository.isSignedIn())
    }

    @Test
    fun aTripAmendPushWhileTheHomeIsOpenShowsTheAmendSheet() {
        val home = home()
        // The tripDelta's price goes from previous 12.50 to updated 15.00.
        push("type" to "TRIP_AMEND", "tripId" to "t1", "title" to "Trip updated", "text" to "Your trip changed",
            "tripDelta" to """{"price":{"uom":"USD","previous":"12.50","updated":"15.00"}}""")
        assertTrue(idleUntil { fragments(home).any { it is TripAmendBottomSheet } })
    }

    @Test
    fun aTappedDetailPushOpensItsDetailsThroughTheSplash() {
        host.answers["api/snp/notification/n1"] = """{"createdTime":"2024-01-02T10:00:00Z","id":"n1","isRead":false,
            "request":{"title":"Holiday hours","body":"Stores close early","customData":{}}}"""
        host.component.appNotificationManager.showNotification(
            Notification(NotificationType.DEEP_LINK_WITH_DETAIL, title = "News", text = "Open it", notificationId = "n1"))
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        // savedIntent is the intent the notification's tap would launch.
        val splash = start<SplashActivity>(shadowOf(posted.contentIntent).savedIntent)
        // The chain runs splash to home to details.
        val home = start<HomeActivity>(next(splash))
        val details = start<NotificationDetailsActivity>(next(home))
        assertTrue(idleUntil { "Holiday hours" in texts(details.window.decorView) })
        // OK shows only with the message's button title: none here, and none while no message came.
        assertFalse(details.findViewById<View>(R.id.action).isShown)
        // n2 has no answer, so the server returns 404 for it.
        val missing = start<NotificationDetailsActivity>(NotificationDetailsActivity.createInstance(details, "n2"))
        assertTrue(idleUntil { host.sent("api/snp/notification/n2").isNotEmpty() })
        // A fixed wait after the request lets a failed fetch reach the screen before the check.
        idleUntil(500) { false }
        assertFalse(missing.findViewById<View>(R.id.action).isShown)
    }
}
