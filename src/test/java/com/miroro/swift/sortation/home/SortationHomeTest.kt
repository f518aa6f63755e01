/*
 * Drives the sortation home through Robolectric activities against a SortationServer whose
 * payloads answer the driver lookup and the trip list. Each test first signs the driver in through
 * the app's repositories. It then either follows the intent the splash starts or opens the home
 * directly with createInstance. Screens load on other threads, so every check that depends on the
 * server or an animation waits in idleUntil, which idles the main looper between polls. The help
 * test also registers a dialer for tel: intents and a ready SIM, so the call button's intent has
 * an activity to resolve to.
 */
package com.miroro.swift.sortation.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.Finger
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.swift.sortation.SortationServer
import com.miroro.swift.sortation.SortationServer.Companion.idleUntil
import com.miroro.swift.sortation.profile.ProfileActivity
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in sortation driver is sent by the splash to the sortation home, which reads the
 * driver again and lists the driver's trips that are not completed; Start trip starts one. The
 * drawer's help shows the call buttons, and Call sort center dials the sort center.
 */
@RunWith(RobolectricTestRunner::class)
class SortationHomeTest {

    /**
     * Both payloads are matched by path prefix, so the query strings the app adds still get them.
     * trip-0 is COMPLETED, so the home should drop it.
     */
    private val server = SortationServer().apply {
        payloads["/api/driver/get"] = SortationServer.DRIVER
        payloads["/dispatcher/v2/trips"] = """{"trips":[
            {"tripId":"trip-1","type":"SC_DDU","status":"ASSIGNED","totalDeliveryTasks":2,
             "pickupLocation":{"externalId":"SC-1","addressLine1":"5 Dock Rd","city":"Bentonville","state":"AR"}},
            {"tripId":"trip-0","type":"SC_DDU","status":"COMPLETED"}]}"""
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theSplashOpensTheSortationHomeWithTheDriversOpenTrips() {
        SortationServer.signIn()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        // The assignment inside the condition keeps the intent, since nextStartedActivity removes
        // it from the queue when read.
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(SortationHomeActivity::class.java.name, next!!.component?.className)

        val home = Robolectric.buildActivity(SortationHomeActivity::class.java, next).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.sortationList)
        // Two children means the header row and the single open trip's row have been laid out.
        idleUntil { list.childCount == 2 }

        Finger.assertReadable(home.window.decorView)
        assertEquals("Welcome, Sam", home.findViewById<TextView>(R.id.welcomeTitle).text.toString())
        // the completed trip is left out; the open one stands under its header
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Upcoming trips", list.getChildAt(0).findViewById<TextView>(R.id.listHeader).text.toString())
        val row = list.getChildAt(1)
        assertEquals("5 Dock Rd, Bentonville, AR", row.findViewById<TextView>(R.id.pickUpAddressInfoView).text.toString())
        assertEquals("Start trip", row.findViewById<TextView>(R.id.tripButton).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.noTripsLayout).visibility)
        // The failure message lists every recorded request, so a wrong path or query shows what
        // was sent instead.
        assertTrue(server.requests.toString(), server.sent("GET /api/driver/get?driverUserId=d-9").isNotEmpty())
        // Exactly one trip-list request is expected; a second load would show as a second entry.
        assertEquals(1, server.sent("GET /dispatcher/v2/trips?driverUserId=d-9").size)
    }

    @Test
    fun startTripPostsTheTripEnRouteToPickupAndOpensTheTripFlow() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(SortationHomeActivity::class.java,
            SortationHomeActivity.createInstance(app, SortationServer.signIn())).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.sortationList)
        idleUntil { list.childCount == 2 }

        // Child 1 is the trip row, under the header at child 0.
        Finger.tap(list.getChildAt(1).findViewById(R.id.tripButton))
        var next: Intent? = null
        idleUntil { next = shadowOf(home).nextStartedActivity; next != null }

        assertEquals(SortCenterActivity::class.java.name, next!!.component?.className)
        // single fails unless exactly one status update was sent.
        val post = server.sent("PUT /trip/updatestatus").single()
        assertTrue(post, "\"tripId\":\"trip-1\"" in post && "\"status\":\"ENROUTE_TO_PICKUP\"" in post)
        // The stored current trip takes the new status, as well as the server.
        assertEquals(TripStatus.ENROUTE_TO_PICKUP, SortationServer.currentTrip().getCurrentTrip()!!.status)
    }

    @Test
    fun theToolbarsMenuButtonOpensTheDrawerWhoseHeaderOpensTheProfile() {
        val home = Robolectric.buildActivity(SortationHomeActivity::class.java,
            SortationHomeActivity.createInstance(RuntimeEnvironment.getApplication(), SortationServer.signIn())).setup().get()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)

        // The menu button is the toolbar's only ImageButton child; single fails if there are none
        // or several.
        Finger.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        val drawer = home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        // The drawer opens with an animation, so the check is polled; the lambda gives the failure
        // text.
        idleUntil({ "the drawer stays closed" }) { drawer.isDrawerOpen(android.view.Gravity.START) }
        Finger.tap(home.findViewById(R.id.userAccount))

        assertEquals(ProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun theDrawersHelpShowsTheCallButtons() {
        val home = Robolectric.buildActivity(SortationHomeActivity::class.java,
            SortationHomeActivity.createInstance(RuntimeEnvironment.getApplication(), SortationServer.signIn())).setup().get()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        Finger.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        val drawer = home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        idleUntil({ "the drawer stays closed" }) { drawer.isDrawerOpen(android.view.Gravity.START) }
        // findViewsWithText collects every view whose text contains the word, so the exact match
        // narrows it to the Help item itself.
        Finger.tap(arrayListOf<View>().also { drawer.findViewsWithText(it, "Help", View.FIND_VIEWS_WITH_TEXT) }
            .single { it is TextView && it.text.toString() == "Help" })

        // Selecting Help swaps the content frame's fragment; the wait ends once a HelpFragment is
        // there.
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is com.miroro.swift.sortation.trips.help.HelpFragment }
        val help = home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView()
        Finger.assertReadable(home.window.decorView)
        assertEquals("Call sort center", help.findViewById<View>(R.id.callSortCenterBtnView).findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("Questions about your trip? Your dispatcher can help.", help.findViewById<TextView>(R.id.callDispatcherText).text.toString())
        // Each button's label shows its words whole (no dispatcher number is saved, so the button keeps its words).
        listOf(R.id.callDispatcherBtnView, R.id.callSortCenterBtnView).map { help.findViewById<View>(it).findViewById<TextView>(R.id.tv_label) }
            .forEach { assertTrue("'${it.text}' is ${it.width} px wide", it.isShown && it.text.isNotBlank() && it.width >= it.paint.measureText(it.text.toString())) }

        // A phone with a SIM and a dialer: Call sort center dials the sort center.
        val dialer = ComponentName("com.phone", "com.phone.Dialer")
        // Registers an activity answering ACTION_DIAL with tel: data, so a dial intent can resolve
        // in the package manager.
        shadowOf(home.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(home.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        shadowOf(home.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        // Drains any intents already queued, so the next read returns the one the tap starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        Finger.tap(help.findViewById(R.id.callSortCenterBtnView))
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The data must be tel: followed only by digits: tel:5551234 matches, while tel:+1 555
        // does not.
        assertTrue(dial?.dataString, Regex("tel:\\d+").matches(dial?.dataString.orEmpty()))
    }
}
