/*
 * End-to-end Robolectric tests that start HomeActivity against a HomeHost whose answers are keyed
 * by request path, and check both what the screen shows and what was sent. The host is signed in
 * and located first. The booster capability and the booster answers are set before the activity is
 * built, because it requests them as it starts. Answers are swapped mid-flow, just before the tap
 * that triggers the next request, so that request reads the new server state. The second test
 * rebuilds the activity from saved state to check that the rest sheet still works after a device
 * turn.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.trips.allFragments
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A freelancer with booster offers goes online from the home's booster button for a slot the
 * server offers, and offline again, tapping the button, the slot and the sheet's buttons where a
 * driver sees them; each change is sent to the server and shown on the button.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBoosterTest {

    /**
     * A fresh host for each test; tearDown closes it after each test.
     */
    private val host = HomeHost()

    @After
    fun tearDown() = host.close()

    /**
     * Waits until the booster button is shown and enabled, then taps it. It then polls the
     * fragment manager until a slots sheet is present with its dialog showing, and returns that
     * dialog window's decor view, because the sheet's views live in that window and not in the
     * activity's.
     */
    private fun slotsSheet(home: HomeActivity): View {
        val button = home.binding.mainLayout.boosterOfferView
        assertTrue(idleUntil { button.isShown && button.isEnabled })
        tap(button)
        var sheet: BoosterOfferSlotsBottomSheet? = null
        assertTrue(idleUntil {
            sheet = home.supportFragmentManager.fragments.filterIsInstance<BoosterOfferSlotsBottomSheet>().firstOrNull()
            sheet?.dialog?.isShowing == true
        })
        return sheet!!.requireDialog().window!!.decorView
    }

    @Test
    fun theDriverGoesOnlineForAnOfferedSlotAndOfflineAgain() {
        // Turns on the booster-offer capability by splicing it into the stock driver JSON in place
        // of its closing brace.
        host.answers["api/driver/get"] = HomeHost.DRIVER.replace("}", ""","capability":{"boosterOffer":{"featureEnabled":true}}}""")
        host.signIn().locate()
        // Stubs the market's slots with the booster option enabled and the driver offline, the
        // driver's schedule status, the slot time range, and the reply to creating a schedule,
        // which puts the driver online.
        host.answers.putAll(mapOf(
            "api/dispatcher/boosteroffer/slots/M7" to """{"market":"M7","boosterOffer":{"enableBoosterOption":true,
                "nextExpectedCall":4102444800000},"driverStatus":{"status":"OFFLINE","reason":"NONE"}}""",
            "api/driver/boosteroffer/schedule/d1" to """{"status":"OFFLINE","reason":"NONE"}""",
            "api/dispatcher/boosteroffer/slots/timerange/M7" to """{"market":"M7","timeRange":[4102444800000,4102448400000]}""",
            "api/driver/create/boosteroffer/schedule/d1" to """{"status":"ONLINE","till":4102444800000,"reason":"NONE"}"""
        ))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val button = home.binding.mainLayout.boosterOfferView
        val sheet = slotsSheet(home)
        val slots = sheet.findViewById<RecyclerView>(R.id.slotsList)
        // The slot list fills asynchronously, so the test waits for at least one row before
        // reading it.
        assertTrue(idleUntil { slots.childCount > 0 })
        // Each slot's radio stands beside its time.
        val radio = slots.getChildAt(0).findViewById<View>(R.id.radioButton)
        val time = slots.getChildAt(0).findViewById<View>(R.id.slot)
        // The time must start at or right of the radio's right edge, and their vertical spans must
        // overlap, so the two sit side by side.
        assertTrue(time.left >= radio.right && time.top < radio.bottom && radio.top < time.bottom)
        tap(slots.getChildAt(0).findViewById(R.id.slotItem))
        // The wait's result is not asserted; the tap below follows either way.
        idleUntil { sheet.findViewById<View>(R.id.startNow).isEnabled }
        // Once started, the server has the driver online.
        host.answers["api/driver/boosteroffer/schedule/d1"] = """{"status":"ONLINE","till":4102444800000,"reason":"NONE"}"""
        tap(sheet.findViewById(R.id.startNow))
        // The button's selected state stands for online.
        assertTrue(idleUntil { button.isSelected })
        // single() also requires that exactly one create request has been sent so far.
        assertTrue(host.sent("api/driver/create/boosteroffer/schedule/d1").single().second.contains("ONLINE"))
        // Online with no offer, the home's picture stands at an icon's size.
        val picture = home.findViewById<View>(R.id.headerImage)
        assertTrue(idleUntil { picture.isShown && (picture as android.widget.ImageView).drawable != null })
        // The limit is 120 dp converted to pixels, and the failure message is the measured height.
        assertTrue("${picture.height}", picture.height <= 120 * home.resources.displayMetrics.density)

        // The create reply becomes offline before the sheet is opened again, so the stop request
        // gets it.
        host.answers["api/driver/create/boosteroffer/schedule/d1"] = """{"status":"OFFLINE","reason":"NONE"}"""
        val stop = slotsSheet(home).findViewById<View>(R.id.stopNow)
        // Once stopped, the server has the driver offline.
        host.answers["api/driver/boosteroffer/schedule/d1"] = """{"status":"OFFLINE","reason":"NONE"}"""
        tap(stop)
        assertTrue(idleUntil { !button.isSelected })
        // last() picks the stop request, which follows the earlier start request to the same path.
        assertTrue(host.sent("api/driver/create/boosteroffer/schedule/d1").last().second.contains("OFFLINE"))
    }

    @Test
    fun theRestSheetBuiltAgainAfterATurnOfTheDeviceStillRecordsItsOk() {
        host.answers["api/driver/get"] = HomeHost.DRIVER.replace("}", ""","capability":{"boosterOffer":{"featureEnabled":true}}}""")
        host.signIn().locate()
        // A forced-offline status is used both as the slot answer's driver status and as the
        // schedule answer; with it the home shows the mandatory rest sheet.
        val forcedOffline = """{"status":"OFFLINE","till":4102444800000,"reason":"FORCED_OFFLINE"}"""
        host.answers.putAll(mapOf(
            "api/dispatcher/boosteroffer/slots/M7" to """{"market":"M7","boosterOffer":{"enableBoosterOption":true,
                "nextExpectedCall":4102444800000},"driverStatus":$forcedOffline}""",
            "api/driver/boosteroffer/schedule/d1" to forcedOffline
        ))
        // Keeps the controller rather than the activity, so the test can drive the lifecycle by
        // hand.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Looks through allFragments of the manager for a rest sheet whose dialog is showing.
        fun sheet(home: HomeActivity) = allFragments(home.supportFragmentManager).filterIsInstance<MandatoryRestTimeBottomSheet>()
            .firstOrNull { it.dialog?.isShowing == true }
        assertTrue(idleUntil { sheet(screen.get()) != null })
        // The device turns while the sheet shows: the screen is made again from the state it saved, and OK is tapped on the sheet.
        val saved = Bundle()
        // Acts out a configuration change: pause, stop, save state into the bundle, destroy, then
        // build a new activity from that bundle.
        screen.pause().stop().saveInstanceState(saved).destroy()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup(saved).get()
        assertTrue(idleUntil { sheet(home) != null })
        tap(sheet(home)!!.requireDialog().window!!.decorView.findViewById(R.id.okButton))
        // The OK tap on the rebuilt sheet must still record, in the graph's SparkNowRepository,
        // that the rest message was shown.
        assertTrue(graph<SparkNowRepository>().isRestTimeMessageShown())
    }
}
