/*
 * Runs the My zone change through HomeActivity, MyZoneActivity and ZoneChangeActivity on a
 * HomeHost that holds the app component, answers keyed by path and the requests sent. Each screen
 * is built from the intent the one before it started, and idleUntil waits for a condition to turn
 * true. The local tap helper clicks a toolbar item only when it shows and is enabled, and returns
 * false otherwise so idleUntil can retry it. The heatmap answer is switched to the new zone before
 * the change is confirmed, and the change's result is handed back to My zone by hand, so My zone
 * reloads and shows the new zone.
 */
package com.miroro.sparkdriver.features.myZone

import android.app.Activity
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.databinding.BottomSheetChangeZoneConfirmatonBinding
import com.miroro.sparkdriver.databinding.ItemZoneBinding
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.features.zonechange.fragment.ZoneChangeConfirmationBottomSheet
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My zone, opened from the home's drawer, loads the driver's zone once its map is ready; Change
 * opens the zone list, and the zone picked and confirmed is saved on the server, after which My
 * zone shows the new zone.
 */
@RunWith(RobolectricTestRunner::class)
class MyZoneChangeTest {

    private val host = HomeHost()

    /**
     * Each test instance has its own host, which is closed here after the test.
     */
    @After
    fun tearDown() = host.close()

    @Test
    fun zonePickedFromMyZoneIsSavedAndShown() {
        // Both flags are set before sign in and before the home opens. The test then expects My
        // zone to appear in the drawer.
        listOf(FeatureFlag.HEAT_MAP, FeatureFlag.ZONE_MIGRATION).forEach {
            host.component.featureFlagProvider.setFeatureEnabled(it, true)
        }
        host.signIn()
        host.answers["api/lma/capacity/heatmap"] = zone("Downtown")
        host.answers["api/dispatcher/getMigrationZones"] = """{"eligibleZones":[{"zoneName":"Uptown","storeCount":"2",
            "storeIds":["s7","s8"],"timeZone":"America/Chicago"}]}"""
        host.answers["api/dispatcher/driver/migrateZone/d1"] = "{}"
        host.answers["configure/featureflags"] = """{"user":{},"menu":{"earnings":true,"trips":true,"account":true}}"""

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(idleUntil { home.binding.navigationView.menu.findItem(R.id.navMyZone).isVisible })
        home.binding.navigationView.menu.performIdentifierAction(R.id.navMyZone, 0)
        val myZone = Robolectric.buildActivity(MyZoneActivity::class.java, HomeHost.next(home)).setup().get()
        val zoneName = myZone.binding.bottomSheetMapInfoView.tvZoneName
        assertTrue(idleUntil { zoneName.text.toString() == "Downtown" })
        assertTrue(idleUntil { tap(myZone, R.id.actionChange) })

        val changeRequest = HomeHost.next(myZone)!!
        val change = Robolectric.buildActivity(ZoneChangeActivity::class.java, changeRequest).setup().get()
        assertTrue(idleUntil { change.binding.rvZones.childCount > 0 })
        // The migration zones request must carry the current zone as its only query, read from the
        // part of the recorded path after the question mark.
        assertEquals("currentAreaName=Downtown", host.sent("api/dispatcher/getMigrationZones").single().first.substringAfter('?'))
        val row = change.binding.rvZones.getChildAt(0)
        assertEquals("Uptown", ItemZoneBinding.bind(row).storeName.text.toString())
        // Clicking the first row picks Uptown. Save then must open the confirmation sheet, which
        // is found among the fragments by its type.
        row.performClick()
        assertTrue(tap(change, R.id.availabilitySave))
        var sheet: ZoneChangeConfirmationBottomSheet? = null
        assertTrue(idleUntil {
            sheet = change.supportFragmentManager.fragments.filterIsInstance<ZoneChangeConfirmationBottomSheet>().firstOrNull()
            sheet?.view != null
        })
        // The heatmap answer changes before Yes, so the reload that follows returns Uptown.
        host.answers["api/lma/capacity/heatmap"] = zone("Uptown")
        BottomSheetChangeZoneConfirmatonBinding.bind(sheet!!.requireView()).btnYes.performClick()

        assertTrue(idleUntil { change.isFinishing })
        // The saved payload pairs the current market M7 with the new zone's name, store ids and
        // time zone from the migration answer.
        val saved = JSONObject(host.sent("api/dispatcher/driver/migrateZone/d1").single().second).getJSONObject("payload")
        assertEquals("M7", saved.getString("currentMarket"))
        assertEquals("Uptown", saved.getString("market"))
        assertEquals("""["s7","s8"]""", saved.getJSONArray("storeId").toString())
        assertEquals("America/Chicago", saved.getString("timeZone"))
        // Robolectric does not pass results between activities built separately, so the change's
        // result intent is delivered to My zone as the result of changeRequest. After that, My
        // zone is expected to show Uptown.
        shadowOf(myZone).receiveResult(changeRequest, Activity.RESULT_OK, shadowOf(change).resultIntent)
        assertTrue(idleUntil { zoneName.text.toString() == "Uptown" })
    }

    /** Taps the toolbar's [item] of [activity], when it shows and is enabled. */
    private fun tap(activity: Activity, item: Int): Boolean =
        activity.findViewById<View?>(item)?.takeIf { it.isShown && it.isEnabled }?.performClick() ?: false

    /**
     * One delivery start point whose deliveryArea is name; this is the zone name My zone shows.
     */
    private fun zone(name: String) = """{"deliveryStartPoints":[{"deliveryStartPointId":"p1","storeName":"Store 12",
        "deliveryArea":"$name","latitude":41.88,"longitude":-87.63,"address":"1 Main St",
        "markings":{"logoURL":"http://localhost:8080/logo.png","boundaryColor":"#4CAF50"}}]}"""
}
