package com.miroro.swift.sortation.trips.tripReport

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.Finger
import com.miroro.swift.sortation.SortationServer
import com.miroro.swift.sortation.SortationServer.Companion.idleUntil
import com.miroro.swift.sortation.model.SortationTripDTO
import com.miroro.swift.sortation.model.SortationTripMapper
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
 * The trip report as the home's "more info" opens it for a trip not started: the pickup, each
 * stop and the trip's state, with the sheet that starts the trip.
 */
@RunWith(RobolectricTestRunner::class)
class TripReportTest {

    private val server = SortationServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theReportListsThePickupAndStopsAndItsSheetStartsTheTrip() {
        SortationServer.signIn()
        val trip = SortationTripMapper.map(Gson().fromJson(TRIP, SortationTripDTO::class.java))
        val intent = TripReportActivity.createInstance(RuntimeEnvironment.getApplication(), trip, false)
        val report = Robolectric.buildActivity(TripReportActivity::class.java, intent).setup().get()
        val list = report.findViewById<RecyclerView>(R.id.tripReportListView)
        idleUntil { list.adapter?.itemCount == 4 && list.childCount > 0 }

        assertEquals("2", report.findViewById<TextView>(R.id.numberOfStopsValue).text.toString())
        val pickup = list.getChildAt(0)
        assertEquals("5 Dock Rd, Bentonville, AR", pickup.findViewById<TextView>(R.id.pickupAddressView).text.toString())
        assertEquals("D12", pickup.findViewById<View>(R.id.dockDoorInfoView).findViewById<TextView>(R.id.value).text.toString())
        val sheet = report.findViewById<View>(R.id.moreOptionsBtmSheet)
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals("Start trip", sheet.findViewById<TextView>(R.id.tv_title).text.toString())

        Finger.assertReadable(report.window.decorView)
        // Each row's status icon stands in its own row, clear of the row above.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        (1 until list.childCount).map { list.getChildAt(it - 1) to list.getChildAt(it) }.forEach { (above, row) ->
            val icon = row.findViewById<View>(R.id.iconView)?.takeIf { it.isShown } ?: return@forEach
            assertTrue("row ${list.indexOfChild(row)}'s icon lies over the row above", top(icon) >= top(above) + above.height)
        }
        Finger.openSheet(sheet.findViewById(R.id.otherOptionsHeadingView), sheet.findViewById(R.id.btnProceed))
        Finger.swipe(sheet.findViewById(R.id.btnProceed))
        var next: Intent? = null
        idleUntil { next = shadowOf(report).nextStartedActivity; next != null }
        assertEquals(SortCenterActivity::class.java.name, next!!.component?.className)
        assertTrue(server.sent("PUT /trip/updatestatus").single().contains("\"status\":\"ENROUTE_TO_PICKUP\""))
        assertTrue(report.isFinishing)
    }

    private companion object {
        const val TRIP = """{"tripId":"trip-1","type":"SC_DDU","status":"ASSIGNED","totalDeliveryTasks":2,
            "pickupLocation":{"externalId":"SC-1","loadingDockNumber":"D12","addressLine1":"5 Dock Rd","city":"Bentonville","state":"AR"},
            "deliveryTasks":[{"id":"task-1","dropNumber":"1","deliveryStatus":"SCHEDULED"},
                             {"id":"task-2","dropNumber":"2","deliveryStatus":"SCHEDULED"}]}"""
    }
}
