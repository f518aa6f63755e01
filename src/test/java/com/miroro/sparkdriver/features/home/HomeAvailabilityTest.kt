/*
 * Opens the home's availability tab against canned schedule and delivery-area answers, then
 * follows its taps into the screens they start. availability() serves both answers, builds
 * HomeActivity, waits for its tripExecutor request, picks the drawer item and waits until the
 * area's name shows. Every screen built goes into shown, which tearDown destroys newest first
 * before it closes the host. The two recreation tests take a screen out of that list, save its
 * state and build it again from the Bundle. next() gives the intent a screen started, and open()
 * checks that the intent targets the expected class before building the screen.
 */
package com.miroro.sparkdriver.features.home

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.AvailabilityTimeType
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tapWords
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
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
import org.robolectric.annotation.GraphicsMode
import org.joda.time.LocalTime

/**
 * The availability tab opened from the home's drawer, each row and card tapped where the driver
 * sees it: a day's row opens that day, whose "Add a custom time" row opens the custom time; the
 * delivery area card opens the area screen, whose map, once loaded, shows the zone's stores.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAvailabilityTest {

    private val host = HomeHost().signIn()
    /**
     * The controllers of every screen the test built, in the order they were built.
     */
    private val shown = mutableListOf<ActivityController<*>>()

    /** The screens close with the test, so no answer they wait for reaches the next one. */
    @After
    fun tearDown() {
        // Newest first, so each screen is torn down before the one that opened it.
        shown.asReversed().forEach { it.pause().stop().destroy() }
        host.close()
    }

    private fun availability(): HomeActivity {
        // One Monday with a Morning slot from 9:00 to 12:00, inside a range of 6:00 to 23:00.
        host.answers["dispatcher/v2/driver/schedule/weekly"] = """{"dayOfWeekScheduleList":[{"dayOfWeek":"MONDAY","status":"AVAILABLE",
            "availabilityTimes":[{"slotName":"Morning","startTime":"09:00:00","endTime":"12:00:00","status":"AVAILABLE"}]}],
            "scheduleTimeRange":{"startTime":"06:00:00","endTime":"23:00:00"}}"""
        // A single store, so the area screen's card later reads "1 store".
        host.answers["app/deliveryarea"] = """{"areaName":"Zone A1","stores":[{"storeId":7,"storeName":"Store 7","latitude":45.5,"longitude":-73.6,
            "tenantDetails":{"tenantId":1,"name":"Grocer"}}]}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { shown += it }.get()
        // The drawer is used only after the home has sent its tripExecutor request.
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        home.binding.navigationView.menu.performIdentifierAction(R.id.navAvailability, 0)
        assertTrue(idleUntil { "Zone A1" in texts(home.window.decorView) })
        return home
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        // Fails the test if the started intent is missing or names another activity.
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()
    }

    @Test
    fun aDaysRowOpensTheDayWhoseCustomTimeRowOpensTheCustomTime() {
        val home = availability()
        val days = home.findViewById<RecyclerView>(R.id.availabilityTimeList)
        assertTrue(idleUntil { days.childCount > 0 }) // the week's schedule comes in its own answer
        tap(days.getChildAt(0).findViewById(R.id.weekScheduleClickableArea))

        val day = open(AvailabilityDayUpdateActivity::class.java, next(home))
        val times = day.findViewById<RecyclerView>(R.id.availabilityTimeList)
        // More than one row must be present; the last row is taken to be the "Add a custom time"
        // row.
        assertTrue(idleUntil { times.childCount > 1 })
        tap(times.getChildAt(times.childCount - 1))
        assertEquals(AvailabilityCustomTimeActivity::class.java.name, next(day)?.component?.className)
    }

    @Test
    fun theWeekStillShowsWhenTheScreenIsMadeAgain() {
        val home = availability()
        val days = home.findViewById<RecyclerView>(R.id.availabilityTimeList)
        assertTrue(idleUntil { days.childCount > 0 })
        // As when the phone turns: the screen goes and is made again from the state it saved.
        val saved = Bundle()
        // Removing the controller first keeps tearDown from destroying it a second time. The state
        // is saved after stop and before destroy.
        shown.removeAt(shown.lastIndex).pause().stop().saveInstanceState(saved).destroy()
        // The new HomeActivity gets only the saved Bundle, and from it the week's rows must come
        // back.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup(saved).also { shown += it }.get()
        val week = again.findViewById<RecyclerView>(R.id.availabilityTimeList)
        assertTrue(idleUntil { week.childCount > 0 })
    }

    @Test
    fun theDeliveryAreaCardOpensTheAreaWithItsMap() {
        val home = availability()
        tap(home.findViewById<View>(R.id.deliveryAreaCardView))

        // Requests are counted before the area screen opens, so the wait below sees only the ones
        // that screen sends.
        val asked = host.sent("app/deliveryarea").size
        val area = open(AvailabilityDeliveryAreaUpdateActivity::class.java, next(home))
        // The layout's map container must hold a SupportMapFragment.
        assertTrue(area.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        assertTrue(idleUntil { host.sent("app/deliveryarea").size > asked })
        // the store card under the map, once the map has loaded with the zone's stores
        assertTrue(idleUntil { texts(area.window.decorView).containsAll(listOf("Zone A1", "1 store")) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the link's words where the driver sees them
    fun aDeactivatedDriversFaqLinkOpensTheFaqPage() {
        // The same driver, marked inactive, is both served by the server and saved locally, so the
        // two sources agree.
        val inactive = HomeHost.DRIVER.replace("\"active\":true", "\"active\":false")
        host.answers["api/driver/get"] = inactive
        host.component.driverRepository.saveDriver(host.component.gson.fromJson(inactive, Driver::class.java))
        // A browser on the phone.
        val browser = ComponentName("com.browser", "com.browser.Browser")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val home = availability()
        val banner = home.findViewById<TextView>(R.id.deactivatedUserMsg)
        assertTrue(idleUntil { banner.isShown })
        // Taps the banner where the link's words are drawn, not just anywhere on the view.
        tapWords(banner, "http://localhost:8080/faq/deactivated-driver")
        // The intent started by the tap carries the FAQ address as its data.
        assertEquals("http://localhost:8080/faq/deactivated-driver", next(home)?.dataString)
    }

    @Test
    fun aCustomTimeChangedBeforeTheScreenIsMadeAgainIsTheOneConfirmed() {
        // The time starts as a morning slot from 9:00 to 12:00, inside a range of 6:00 to 23:00.
        val intent = AvailabilityCustomTimeActivity.createInstance(RuntimeEnvironment.getApplication(),
            AvailabilityTime(AvailabilityTimeType.MORNING, LocalTime(9, 0), LocalTime(12, 0)), ScheduleTimeRange(LocalTime(6, 0), LocalTime(23, 0)))
        val screen = Robolectric.buildActivity(AvailabilityCustomTimeActivity::class.java, intent).setup().also { shown += it }
        // The driver moves the start to 10:00, then the phone turns.
        screen.get().findViewById<android.widget.TimePicker>(R.id.startTimePicker).hour = 10
        val saved = Bundle()
        // The same save-and-destroy as a phone turn. The controller leaves shown, so it is
        // destroyed only once.
        shown.removeAt(shown.lastIndex).pause().stop().saveInstanceState(saved).destroy()
        // Built from the same intent, which still holds 9:00, so only the saved state can carry
        // the 10:00.
        val again = Robolectric.buildActivity(AvailabilityCustomTimeActivity::class.java, intent).setup(saved).also { shown += it }.get()
        // Confirms through the OK menu item, which sets the result intent read on the next line.
        shadowOf(again).clickMenuItem(R.id.availabilityOk)
        val confirmed = shadowOf(again).resultIntent.getSerializableExtra("AVAILABILITY_CUSTOM_TIME_SCREEN_SNAPSHOT") as AvailabilityTime
        // A start of 10:00 rather than the intent's 9:00 shows that the change survived the
        // recreation.
        assertEquals(LocalTime(10, 0), confirmed.startTime)
    }
}
