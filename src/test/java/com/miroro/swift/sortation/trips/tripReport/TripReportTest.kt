/*
 * Robolectric tests of TripReportActivity. Each test maps a trip from the JSON below through
 * SortationTripMapper and opens the report with createInstance. It then waits, using
 * SortationServer's idleUntil, until the list has the rows it reads, and checks their text and
 * window positions. The first test also drives the bottom sheet with Finger gestures and checks
 * the status PUT the server received and the activity started next. The second checks the drop-off
 * row and the closing status row. Both tests use one helper that keeps each shown status icon
 * below the row above it.
 */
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
 * stop and the trip's state, with the sheet that starts the trip; and as the sort center's last
 * delivery opens it for a trip done.
 */
@RunWith(RobolectricTestRunner::class)
class TripReportTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, which
     * tearDown shuts down afterwards.
     */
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
        // For this trip the adapter holds four items. The wait also needs at least one attached
        // row, because the checks below read child views.
        idleUntil { list.adapter?.itemCount == 4 && list.childCount > 0 }

        // TRIP has two delivery tasks and totalDeliveryTasks of 2, so the stop count reads "2".
        assertEquals("2", report.findViewById<TextView>(R.id.numberOfStopsValue).text.toString())
        val pickup = list.getChildAt(0)
        // TRIP's pickupLocation gives addressLine1 "5 Dock Rd", city "Bentonville" and state "AR",
        // which appear here joined as "5 Dock Rd, Bentonville, AR".
        assertEquals("5 Dock Rd, Bentonville, AR", pickup.findViewById<TextView>(R.id.pickupAddressView).text.toString())
        // "D12" is TRIP's pickupLocation loadingDockNumber.
        assertEquals("D12", pickup.findViewById<View>(R.id.dockDoorInfoView).findViewById<TextView>(R.id.value).text.toString())
        val sheet = report.findViewById<View>(R.id.moreOptionsBtmSheet)
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals("Start trip", sheet.findViewById<TextView>(R.id.tv_title).text.toString())

        Finger.assertReadable(report.window.decorView)
        assertIconsClearOfTheRowAbove(list)
        // A view's bottom in window coordinates is its top y from getLocationInWindow plus its
        // height.
        fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        // The proceed button must end no lower than the sheet's parent, or the swipe below would
        // start outside the visible sheet.
        assertTrue("the lowered sheet cuts the swipe", bottom(sheet.findViewById(R.id.btnProceed)) <= bottom(sheet.parent as View))
        // The sheet is opened from its heading before the proceed button is swiped.
        Finger.openSheet(sheet.findViewById(R.id.otherOptionsHeadingView), sheet.findViewById(R.id.btnProceed))
        Finger.swipe(sheet.findViewById(R.id.btnProceed))
        var next: Intent? = null
        // nextStartedActivity hands back each started intent only once, so the loop keeps the
        // first non-null intent it gets.
        idleUntil { next = shadowOf(report).nextStartedActivity; next != null }
        assertEquals(SortCenterActivity::class.java.name, next!!.component?.className)
        // Exactly one PUT to trip/updatestatus must have been sent, and its body must carry status
        // ENROUTE_TO_PICKUP.
        assertTrue(server.sent("PUT /trip/updatestatus").single().contains("\"status\":\"ENROUTE_TO_PICKUP\""))
        assertTrue(report.isFinishing)
    }

    @Test
    fun aCompletedSortCenterTripEndsWithItsDropOffPointAndTripCompleted() {
        SortationServer.signIn()
        // DELIVERED is a DDU_SC trip with one delivered task and one rejected task; only task-1
        // has a dropOffLocation.
        val trip = SortationTripMapper.map(Gson().fromJson(DELIVERED, SortationTripDTO::class.java))
        // As the last delivery at the sort center opens it.
        val report = Robolectric.buildActivity(TripReportActivity::class.java,
            TripReportActivity.createInstance(RuntimeEnvironment.getApplication(), trip)).setup()
        val list = report.get().findViewById<RecyclerView>(R.id.tripReportListView)
        // All four rows must be attached, because rows 2 and 3 are read below.
        idleUntil { list.adapter?.itemCount == 4 && list.childCount == 4 }

        // Row 2 is the drop-off point. Its address, "9 Sort Way, Bentonville, AR", comes from
        // task-1's dropOffLocation.
        val point = list.getChildAt(2)
        assertEquals("9 Sort Way, Bentonville, AR", point.findViewById<View>(R.id.stopDetailsView).findViewById<TextView>(R.id.value).text.toString())
        // The icon must be shown and must have a non-zero width and height after layout.
        assertTrue(point.findViewById<View>(R.id.iconView).let { it.isShown && it.width > 0 && it.height > 0 })
        assertEquals("Trip completed", list.getChildAt(3).findViewById<TextView>(R.id.tripStatusView).text.toString())
        assertIconsClearOfTheRowAbove(list)
        // The activity is taken through pause, stop and destroy, so it is torn down before the
        // test ends.
        report.pause().stop().destroy()
    }

    /** Each row's status icon stands in its own row, clear of the row above. */
    private fun assertIconsClearOfTheRowAbove(list: RecyclerView) {
        // top is a view's y position in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        (1 until list.childCount).map { list.getChildAt(it - 1) to list.getChildAt(it) }.forEach { (above, row) ->
            val icon = row.findViewById<View>(R.id.iconView)?.takeIf { it.isShown } ?: return@forEach
            // Rows without a shown icon are skipped, and row 0 is used only as the row above. For
            // example, if the row above starts at y=100 with height 80, the icon's top must be at
            // least 180.
            assertTrue("row ${list.indexOfChild(row)}'s icon lies over the row above", top(icon) >= top(above) + above.height)
        }
    }

    private companion object {
        /**
         * TRIP is an ASSIGNED SC_DDU trip whose pickup location sits on the trip itself, with two
         * SCHEDULED tasks that carry no addresses.
         */
        const val TRIP = """{"tripId":"trip-1","type":"SC_DDU","status":"ASSIGNED","totalDeliveryTasks":2,
            "pickupLocation":{"externalId":"SC-1","loadingDockNumber":"D12","addressLine1":"5 Dock Rd","city":"Bentonville","state":"AR"},
            "deliveryTasks":[{"id":"task-1","dropNumber":"1","deliveryStatus":"SCHEDULED"},
                             {"id":"task-2","dropNumber":"2","deliveryStatus":"SCHEDULED"}]}"""
        /**
         * In DELIVERED, each task has its own pickupLocation, and the trip has no pickupLocation
         * of its own.
         */
        const val DELIVERED = """{"tripId":"trip-2","type":"DDU_SC","status":"DISPATCHED","totalDeliveryTasks":2,
            "deliveryTasks":[{"id":"task-1","dropNumber":"1","deliveryStatus":"DELIVERED",
                "pickupLocation":{"externalId":"DDU-1","addressLine1":"1 Depot Ln","city":"Rogers","state":"AR"},
                "dropOffLocation":{"externalId":"SC-9","addressLine1":"9 Sort Way","city":"Bentonville","state":"AR"},
                "orderLines":[{"id":"line-1","lineId":"BOX1","lineStatus":"DELIVERED"}]},
                             {"id":"task-2","dropNumber":"2","deliveryStatus":"REJECTED",
                "pickupLocation":{"externalId":"DDU-2","addressLine1":"2 Depot Ln","city":"Lowell","state":"AR"}}]}"""
    }
}
