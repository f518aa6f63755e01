package com.miroro.sparkdriver.features.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeFragment
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.offers.OffersFragment
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.trips.push
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Each kind of push that the interactor posts, received by the messaging service as the app runs
 * it: its notification is posted, and its tap, through the splash and the home, opens the screen
 * the kind names (a screen of its own, or the home's offers or home page).
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTapTest {

    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    private val shown = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(intent: Intent?): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()
    }

    /** The push's data; the screen its tap opened, as the home shows it or starts it. */
    private class Kind(val data: Array<Pair<String, String>>, val opened: (HomeActivity, Intent?) -> Boolean)

    @Test
    fun eachKindPostsItsNotificationWhoseTapOpensItsScreen() {
        val fragment = { type: Class<*> -> { home: HomeActivity, _: Intent? -> home.supportFragmentManager.fragments.any { type.isInstance(it) } } }
        val started = { type: Class<*> -> { _: HomeActivity, intent: Intent? -> intent?.component?.className == type.name } }
        val kinds = mapOf(
            "NEW_OFFERS" to Kind(arrayOf(), fragment(OffersFragment::class.java)),
            "CANCEL_TRIP" to Kind(arrayOf("tripId" to "trip-1"), fragment(OffersFragment::class.java)),
            "TRIP_REMINDER" to Kind(arrayOf("tripId" to "trip-2"), fragment(HomeFragment::class.java)),
            "RESOURCE_HUB" to Kind(arrayOf("trainingExternalId" to "card-7"), started(ResourcesHubActivity::class.java)),
            "WEB_PAGE" to Kind(arrayOf("pageAddress" to "https://example.test/news"), started(WebViewActivity::class.java)),
            "DEEP_LINK" to Kind(arrayOf("pageAddress" to "sparkdriver://earnings")) { home, intent ->
                intent?.action == Intent.ACTION_VIEW && intent.dataString == "sparkdriver://earnings" && intent.`package` == home.packageName
            }
        )
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        kinds.forEach { (type, kind) ->
            push("type" to type, "title" to type, "text" to "Push $type", *kind.data)
            assertTrue(type, idleUntil { notifications.allNotifications.any { shadowOf(it).contentText == "Push $type" } })
            val posted = notifications.allNotifications.single { shadowOf(it).contentText == "Push $type" }
            while (app.nextStartedActivity != null) Unit

            val splash = start<SplashActivity>(shadowOf(posted.contentIntent).savedIntent)
            val home = start<HomeActivity>(next(splash))
            var intent: Intent? = null
            assertTrue(type, idleUntil { intent = intent ?: app.nextStartedActivity; kind.opened(home, intent) })

            // The driver leaves the app: the cancellations are posted only while it is in the background.
            shown.onEach { it.pause().stop().destroy() }.clear()
            idleUntil(1_000) { false }
        }
    }
}
