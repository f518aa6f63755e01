package com.miroro.sparkdriver.features.earning

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The earnings tab opened from the home's drawer: its chart names each day by the day the server
 * sends, its help item is built once rather than on every frame, and the week's headline, tapped where
 * the driver sees it, opens that week's earnings, whose breakdown opens on screen.
 */
@RunWith(RobolectricTestRunner::class)
class EarningsTabTest {

    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun theChartNamesTheDaysAndTheWeeksRowOpensTheWeek() {
        host.answers["api/dms/driver/payment/earnings/summary/v4/weekly"] = WEEK
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        home.binding.navigationView.menu.performIdentifierAction(R.id.navEarnings, 0)

        assertTrue(idleUntil { home.findViewById<View>(R.id.chart)?.let { texts(it).containsAll(listOf("Tue", "Wed")) } == true })
        assertEquals("Earnings", home.supportActionBar?.title)
        val menu = home.binding.mainLayout.toolbar.menu
        assertTrue(idleUntil { menu.findItem(R.id.helpAction)?.isVisible == true })
        val help = menu.findItem(R.id.helpAction)
        idleUntil(500) { false }
        assertSame(help, menu.findItem(R.id.helpAction))

        // The week, the current one, stands in the headline over the chart, not among the past weeks' rows.
        tap(home.findViewById(R.id.headlineSpace))
        val intent = HomeHost.next(home)
        assertEquals(WeeklyEarningActivity::class.java.name, intent?.component?.className)

        // Opened, the week's breakdown shows the last row's name and amount on screen and a row's details one below the other.
        val week = Robolectric.buildActivity(WeeklyEarningActivity::class.java, intent).setup().get()
        tap(week.findViewById(R.id.chevronIcon))
        val adjustments = week.findViewById<View>(R.id.adjustmentsBreakdownView)
        assertTrue(listOf(R.id.title, R.id.value).map { adjustments.findViewById<View>(it) }.all { Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } })
        val details = week.findViewById<View>(R.id.tripsEarningBreakdownView).findViewById<ViewGroup>(R.id.subtypeList)
        assertTrue(details.getChildAt(1).top >= details.getChildAt(0).bottom)
    }

    private companion object {
        const val WEEK = """{"pagination":{"pageNo":0,"pageSize":10,"hasNext":false},"weeklyEarnings":[{"transactionAmountInWeek":80.5,
            "deliveriesAmount":70.0,"tipAmount":10.5,"transactionStatus":"DDI_PENDING","noOfTransactionInWeek":2,"noOfTipTransactionInWeek":1,
            "seqNumber":1,"currency":"USD","weekStartDate":"2026-12-07T08:00:00.000Z","weekEndDate":"2026-12-13T08:00:00.000Z",
            "dailyEarnings":[{"dayName":"Tuesday","date":"2026-12-08T12:00:00.000Z","currency":"USD","transactionAmount":30.5},
            {"dayName":"Wednesday","date":"2026-12-09T12:00:00.000Z","currency":"USD","transactionAmount":50.0}],"outstanding":[],
            "tripEarnings":{"amount":70.0,"details":[{"name":"Trip pay","amount":60.0},{"name":"Peak pay","amount":10.0}]},
            "adjustments":{"amount":5.0,"details":[{"name":"Missed pay","amount":3.0},{"name":"Mileage","amount":2.0}]}}]}"""
    }
}
