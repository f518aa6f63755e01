package com.miroro.sparkdriver.features.earning

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * sends, its help item is built once rather than on every frame, and the week's row, tapped where
 * the driver sees it, opens that week's earnings.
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

        tap(home.findViewById<RecyclerView>(R.id.statementList).findViewById(R.id.weeklyEarningRoot))
        assertEquals(WeeklyEarningActivity::class.java.name, HomeHost.next(home)?.component?.className)
    }

    private companion object {
        const val WEEK = """{"pagination":{"pageNo":0,"pageSize":10,"hasNext":false},"weeklyEarnings":[{"transactionAmountInWeek":80.5,
            "deliveriesAmount":70.0,"tipAmount":10.5,"transactionStatus":"DDI_PENDING","noOfTransactionInWeek":2,"noOfTipTransactionInWeek":1,
            "seqNumber":1,"currency":"USD","weekStartDate":"2026-12-07T08:00:00.000Z","weekEndDate":"2026-12-13T08:00:00.000Z",
            "dailyEarnings":[{"dayName":"Tuesday","date":"2026-12-08T12:00:00.000Z","currency":"USD","transactionAmount":30.5},
            {"dayName":"Wednesday","date":"2026-12-09T12:00:00.000Z","currency":"USD","transactionAmount":50.0}],"outstanding":[]}]}"""
    }
}
