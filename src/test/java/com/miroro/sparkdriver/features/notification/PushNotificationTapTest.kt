/*
 * Drives each push end to end under Robolectric. tap() sends the push through push(), waits for
 * its notification and replays the notification's content intent into a splash, then into the home
 * that the splash starts. Each test then polls the home's fragments, the application's started
 * activities or the host's recorded requests. Every activity built by start() is kept in shown,
 * and leave() destroys them all between kinds and before the host is closed. Tests that need a
 * trip state or a feature flag set it on host before calling tap().
 */
package com.miroro.sparkdriver.features.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.ChainedTripHost
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeFragment
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.home.HomeListsTest
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity
import com.miroro.sparkdriver.features.offers.OffersFragment
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.trips.allFragments
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.push
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.voice.view.chat.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * the kind names (a screen of its own, or the home's offers or home page). The kinds the home gets
 * in the push's payload (a chained trip or order cancelled before or after pickup, a cold-chain
 * nudge) open the home with their sheet, a customer's chat push opens the chat with that customer,
 * and a deep link opens, through the splash and the home, the screen it names (the hub on its
 * category).
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTapTest {

    /**
     * JUnit builds a new test instance for each test, so every test signs in its own host, and
     * flags and answers set on it do not carry over to other tests.
     */
    private val host = HomeHost().signIn()

    @After
    fun tearDown() {
        // Activities are destroyed first and the host is closed after, so nothing the test started
        // outlives the host.
        leave()
        host.close()
    }

    /**
     * Controllers of the activities start() built, in start order; leave() takes each one to
     * destroyed and then empties the list.
     */
    private val shown = mutableListOf<ActivityController<*>>()

    /**
     * Builds the class the intent's component names and runs setup() through create, start and
     * resume. The intent and its component must be non-null or the !! throws, and the unchecked
     * cast relies on T matching that class.
     */
    private fun <T : Activity> start(intent: Intent?): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()
    }

    /** The push's data; the screen its tap opened, as the home shows it or starts it. */
    private class Kind(val data: Array<Pair<String, String>>, val opened: (HomeActivity, Intent?) -> Boolean)

    @Test
    fun eachKindPostsItsNotificationWhoseTapOpensItsScreen() {
        /**
         * fragment(X) makes a check that passes once any fragment added to the home's own fragment
         * manager is an X; child fragments are not searched and the intent is ignored.
         */
        val fragment = { type: Class<*> -> { home: HomeActivity, _: Intent? -> home.supportFragmentManager.fragments.any { type.isInstance(it) } } }
        /**
         * started(X) makes a check that passes once the captured intent's component class name
         * equals X's; a null intent fails it.
         */
        val started = { type: Class<*> -> { _: HomeActivity, intent: Intent? -> intent?.component?.className == type.name } }
        val kinds = mapOf(
            "NEW_OFFERS" to Kind(arrayOf(), fragment(OffersFragment::class.java)),
            "CANCEL_TRIP" to Kind(arrayOf("tripId" to "trip-1"), fragment(OffersFragment::class.java)),
            "TRIP_REMINDER" to Kind(arrayOf("tripId" to "trip-2"), fragment(HomeFragment::class.java)),
            "RESOURCE_HUB" to Kind(arrayOf("trainingExternalId" to "card-7"), started(ResourcesHubActivity::class.java)),
            "WEB_PAGE" to Kind(arrayOf("pageAddress" to "https://example.test/news"), started(WebViewActivity::class.java))
        )
        /**
         * mapOf keeps insertion order, so the kinds run from NEW_OFFERS to WEB_PAGE, and each
         * starts after the previous kind's activities are destroyed.
         */
        kinds.forEach { (type, kind) ->
            val home = tap(type, *kind.data)
            // Held outside the polled lambda so the first activity started after the tap is kept;
            // once it is set, the elvis stops pulling further intents while the kind's check runs
            // again on each poll.
            var intent: Intent? = null
            // The push type is the failure message, so a failure names the kind that did not reach
            // its screen.
            assertTrue(type, idleUntil { intent = intent ?: app.nextStartedActivity; kind.opened(home, intent) })
            // Destroys this kind's splash and home, so the next push arrives with the app in the
            // background.
            leave()
        }
    }

    /**
     * Turns the hub menu flag on, then follows the link from the tap through the manifest's
     * resolution, the splash, the home and the hub, until the hub's request carries the link's
     * category.
     */
    @Test
    fun aDeepLinkPushToAResourcesHubCategoryOpensTheHubOnThatCategory() {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_RESOURCES_HUB, true)
        val home = tap("DEEP_LINK", "pageAddress" to "sparkdriver://driver/resourcehub?category=Safety")
        // The tap produces an ACTION_VIEW intent for the link rather than an explicit one;
        // startedOne drops any other started intents until it sees one.
        val link = startedOne { it.action == Intent.ACTION_VIEW }
        assertEquals("sparkdriver://driver/resourcehub?category=Safety", link?.dataString)
        // The device hands the link to the app's activity that takes it: the splash, which opens the home.
        val taker = home.packageManager.resolveActivity(link!!, 0)?.activityInfo
        // resolveActivity with flags 0 matches the link against the intent filters the app
        // declares; a null result also fails this name check.
        assertEquals(SplashActivity::class.java.name, taker?.name)
        // Intent(link) copies the link's action and data, and the explicit class lets start()
        // build the resolved activity from it.
        val splash = start<SplashActivity>(Intent(link).setClassName(taker!!.packageName, taker.name))
        start<HomeActivity>(next(splash))
        // The hub asks the server for the page of the link's category.
        start<ResourcesHubActivity>(startedOne { it.component?.className == ResourcesHubActivity::class.java.name })
        // Searches every request the host recorded to that path for a body (the pair's second)
        // containing the JSON field categoryName Safety, polling until one appears.
        assertTrue(idleUntil { host.sent("api/dsep/v1/vendor/authentication").any { "\"categoryName\":\"Safety\"" in it.second } })
    }

    /**
     * Serves notification n1, taps a detail push naming it, opens the details screen the home asks
     * for a result from, taps its button and hands that result back to the home.
     */
    @Test
    fun aDetailPushsButtonOpensItsPage() {
        // The canned details for n1: customData carries the button title the screen must show and
        // the pageAddress the home later opens.
        host.answers["api/snp/notification/n1"] = """{"createdTime":"2024-01-02T10:00:00Z","id":"n1","isRead":false,"request":{"title":"Lifting safely",
            "body":"A new video","customData":{"buttonTitle":"Watch now","pageAddress":"sparkdriver://driver/resourcehub?id=card-7"}}}"""
        val home = tap("DEEP_LINK_WITH_DETAIL", "nid" to "n1")
        var request: Intent? = null
        // Each poll drains the home's queue of for-result starts and keeps the first aimed at the
        // details screen; requests for other screens are consumed and dropped.
        assertTrue(idleUntil {
            request = generateSequence { shadowOf(home).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == NotificationDetailsActivity::class.java.name }
            request != null
        })
        // Built from the same request intent that receiveResult takes below, so the result can be
        // matched to it.
        val details = start<NotificationDetailsActivity>(request)
        val watch = details.findViewById<TextView>(R.id.action)
        // Polled until the action button is laid out and shown with the buttonTitle from
        // customData.
        assertTrue(idleUntil { watch.isShown && watch.text.toString() == "Watch now" })
        HomeHost.tap(watch)
        assertTrue(details.isFinishing)
        // The details close and hand their result back to the home, which opens the page.
        shadowOf(home).receiveResult(request!!, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        // The home turns the handed-back result into an ACTION_VIEW intent carrying the
        // pageAddress served with n1.
        assertEquals("sparkdriver://driver/resourcehub?id=card-7", startedOne { it.action == Intent.ACTION_VIEW }?.dataString)
    }

    /** The first activity started from now on that [fits], waiting for it. */
    private fun startedOne(fits: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        // Each poll drains every activity started since the last poll and stops at the first one
        // that fits, so a later call never sees the intents passed over. If idleUntil stops
        // without a match, found stays null.
        idleUntil { found = generateSequence { app.nextStartedActivity }.firstOrNull(fits); found != null }
        return found
    }

    /** The home's trips: the chained trip the cancellations name, started or not. */
    private fun chainedTrip(started: Boolean) {
        // Chaining on, then driver d1's trip list and the chained trip's v2 details are served
        // before any push is tapped.
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED, true)
        val id = ChainedTripHost.TRIP_ID
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] =
            "[${HomeListsTest.TRIP.replace("\"t1\"", "\"$id\"").replace("ASSIGNED", if (started) "INPROGRESS" else "ASSIGNED")}]"
        // A started trip has its store stop and pickup completed and its customer stop en route;
        // otherwise the default tripJson is served.
        host.answers["api/tripExecutor/trip/app/v2/$id"] = if (started)
            ChainedTripHost.tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED", customerStop = "ENROUTE")
        else ChainedTripHost.tripJson()
    }

    /**
     * Collects the texts of every dialog fragment that allFragments finds, nested ones included,
     * by walking each dialog's window decor view. A fragment whose dialog or window is null adds
     * nothing, so a sheet not yet shown contributes no text.
     */
    private fun sheetTexts(home: HomeActivity): List<String> = allFragments(home.supportFragmentManager)
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap { texts(it) }

    @Test
    fun aTripCancelledBeforePickupOpensTheHomeWithTheCancelledSheet() {
        chainedTrip(started = false)
        val home = tap("PRE_PICKUP_TRIP_CANCEL", "tripId" to ChainedTripHost.TRIP_ID, "reasonCode" to "STORE_CLOSED")
        assertTrue(idleUntil { allFragments(home.supportFragmentManager).any { it is TripCanceledDialogFragment } })
        assertTrue(sheetTexts(home).toString(), idleUntil { "Trip canceled" in sheetTexts(home) })
    }

    @Test
    fun anOrderCancelledBeforePickupOpensTheHomeWithTheOrderCancelledSheet() {
        chainedTrip(started = false)
        // taskData is a JSON array held in a string, naming the cancelled order's stop, activity,
        // order and task.
        val home = tap("PRE_PICKUP_TASK_CANCEL", "tripId" to ChainedTripHost.TRIP_ID,
            "taskData" to """[{"stopId":"stop-1","activityId":"act-1","orderId":"order-1","taskId":"task-1"}]""")
        assertTrue(idleUntil { allFragments(home.supportFragmentManager).any { it is OrderCanceledDialogFragment } })
        assertTrue(sheetTexts(home).toString(), idleUntil { "An order in this trip was canceled." in sheetTexts(home) })
    }

    @Test
    fun onTheRedesignedHomeATripCancelledBeforePickupShowsTheCancelledSheet() {
        // The same pre-pickup push, but only the sheet's text is checked here, not which fragment
        // class shows it.
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_HOME_REDESIGN_ENABLED, true)
        chainedTrip(started = false)
        val home = tap("PRE_PICKUP_TRIP_CANCEL", "tripId" to ChainedTripHost.TRIP_ID, "reasonCode" to "STORE_CLOSED")
        assertTrue(sheetTexts(home).toString(), idleUntil { "Trip canceled" in sheetTexts(home) })
    }

    @Test
    fun aTripCancelledAfterPickupOpensTheHomeWithTheReturnSheet() {
        chainedTrip(started = true)
        val home = tap("POST_PICKUP_TRIP_CANCEL", "tripId" to ChainedTripHost.TRIP_ID, "reasonCode" to "CUSTOMER_CANCELLED",
            "taskData" to """[{"stopId":"stop-2","activityId":"act-2","orderId":"order-1","taskId":"task-1"}]""")
        assertTrue(idleUntil { allFragments(home.supportFragmentManager).any { it is TripCanceledPostPickupBottomSheet } })
        assertTrue(sheetTexts(home).toString(), idleUntil { "Trip T7 was canceled" in sheetTexts(home) })
    }

    @Test
    fun anOrderCancelledAfterPickupOpensTheHomeWithItsReturnSheet() {
        chainedTrip(started = true)
        val home = tap("POST_PICKUP_TASK_CANCEL", "tripId" to ChainedTripHost.TRIP_ID, "reasonCode" to "CUSTOMER_CANCELLED",
            "taskData" to """[{"stopId":"stop-2","activityId":"act-2","orderId":"order-1","taskId":"task-1"}]""")
        assertTrue(idleUntil { allFragments(home.supportFragmentManager).any { it is TripCanceledPostPickupBottomSheet } })
        assertTrue(sheetTexts(home).toString(), idleUntil {
            // Both the title and the return line must show, and the order-1 in that line is the
            // orderId sent in taskData.
            sheetTexts(home).containsAll(listOf("Order canceled", "Return the items of order order-1 to the store."))
        })
    }

    @Test
    fun aColdChainNudgeOpensTheHomeWithTheColdItemsExpiryAlert() {
        chainedTrip(started = true)
        // The expiry is an epoch-millisecond string 3_600_000 ms (one hour) past now, so the alert
        // is always for a future time. Only the fixed start of the text is checked, because the
        // formatted time changes from run to run.
        val home = tap("COLD_CHAIN_NUDGE", "tripId" to ChainedTripHost.TRIP_ID, "coldChainExpiryTime" to "${System.currentTimeMillis() + 3_600_000}",
            "taskData" to """[{"stopId":"stop-2","activityId":"act-2","orderId":"order-1","taskId":"task-1"}]""")
        assertTrue(idleUntil { allFragments(home.supportFragmentManager).any { it is ColdChainExpiryAlertBottomSheet } })
        assertTrue(sheetTexts(home).toString(), idleUntil { sheetTexts(home).any { it.startsWith("Cold items expire at") } })
    }

    @Test
    fun aCustomersChatPushOpensTheChatWithThatCustomer() {
        // The customer's names and context in the push should give a ChatActivity titled Ann Smith
        // that requests messages for that context.
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED, true)
        tap("CHAT_NOTIFICATION", "subType" to "DELIVERY", "context" to "sparkbot_customer", "receiverId" to "c1",
            "purchaseOrderNbr" to "PO-1", "orderId" to "order-1", "firstName" to "Ann", "lastName" to "Smith")
        var chat: Intent? = null
        // The chat is looked for among the application's started activities rather than among the
        // home's fragments.
        assertTrue(idleUntil { chat = chat ?: app.nextStartedActivity; chat?.component?.className == ChatActivity::class.java.name })
        // The chat with that customer: named for them, its messages asked of the chat server.
        assertEquals("Ann Smith", start<ChatActivity>(chat).title)
        // The recorded get_messages requests are searched for one whose body names the
        // sparkbot_customer context.
        assertTrue(idleUntil { host.sent("get_messages").any { "sparkbot_customer" in it.second } })
    }

    /**
     * notifications lists every notification the app has posted, and app queues the activities
     * started from the application, which nextStartedActivity drains one by one.
     */
    private val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** The push is received and its notification posted; its tap opens the splash, which opens the home. */
    private fun tap(type: String, vararg data: Pair<String, String>): HomeActivity {
        // The text Push plus the type is what identifies the notification below, so two pushes
        // with the same type in one test would collide.
        push("type" to type, "title" to type, "text" to "Push $type", *data)
        assertTrue(type, idleUntil { notifications.allNotifications.any { shadowOf(it).contentText == "Push $type" } })
        // single() throws if no notification, or more than one, carries that text.
        val posted = notifications.allNotifications.single { shadowOf(it).contentText == "Push $type" }
        // Drains every activity started before the tap, so later polls see only what the tap leads
        // to.
        while (app.nextStartedActivity != null) Unit

        // savedIntent is the intent wrapped by the notification's PendingIntent, and building the
        // splash from it stands in for the tap.
        val splash = start<SplashActivity>(shadowOf(posted.contentIntent).savedIntent)
        // T is inferred as HomeActivity from the return type, and the home is built from the
        // intent the splash went on to start.
        return start(next(splash))
    }

    /** The driver leaves the app: the cancellations and chats are posted only while it is in the background. */
    private fun leave() {
        // onEach returns the list itself, so clear() runs only after every controller has been
        // paused, stopped and destroyed.
        shown.onEach { it.pause().stop().destroy() }.clear()
        // The condition never holds, so this idles for the whole limit of 1_000, letting the work
        // posted by the teardown run.
        idleUntil(1_000) { false }
    }
}
