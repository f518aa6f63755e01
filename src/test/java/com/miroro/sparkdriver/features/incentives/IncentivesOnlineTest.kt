package com.miroro.sparkdriver.features.incentives

import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity
import com.miroro.sparkdriver.features.signIn
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The host is online as a device with a connection is: the incentives screen, which shows "You seem
 * offline" and asks nothing when the device has no internet, asks the app's server for the
 * driver's incentives and shows no offline page.
 */
@RunWith(RobolectricTestRunner::class)
class IncentivesOnlineTest {
    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theIncentivesScreenAsksTheServerAndShowsNoOfflinePage() {
        signIn()
        server.answer("api/sip/incentive/active/driver/d1")

        val screen = Robolectric.buildActivity(IncentiveListActivity::class.java).setup().get()
        server.bodyOf("GET api/sip/incentive/active/driver/d1")
        val title = screen.findViewById<TextView>(R.id.errorTitle)
        awaitMain("the server's answer shown") { title.text.isNotEmpty() }

        assertNotEquals(screen.getString(R.string.you_seem_offline), title.text.toString())
    }
}
