package com.miroro.sparkdriver.features.incentives

import android.os.Looper
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The host is online as a device with a connection is: the incentives screen, which shows "You seem
 * offline" and asks nothing when the device has no internet, asks the app's server for the
 * driver's incentives and shows no offline page.
 */
@RunWith(RobolectricTestRunner::class)
class IncentivesOnlineTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"status":"OK","payload":null}""")
        }
        start(InetAddress.getLoopbackAddress(), 8080)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun <T> stored(name: String): T =
        ReflectionHelpers.getField<Provider<T>>(SparkDriverApplication.instance.component, name).get()

    @Test
    fun theIncentivesScreenAsksTheServerAndShowsNoOfflinePage() {
        stored<LocalAuthenticationData>("localAuthenticationDataProvider")
            .setCurrentUser(User().apply { username = "d1"; authToken = "token-1" })
        stored<DriverRepository>("driverRepositoryProvider")
            .saveDriver(Driver("d1", "uuid-1", firstName = "Ann", market = "M7")).subscribe()

        val screen = Robolectric.buildActivity(IncentiveListActivity::class.java).setup().get()
        val asked = generateSequence { server.takeRequest(5, TimeUnit.SECONDS)?.path }
            .any { "api/sip/incentive/active/driver/d1" in it }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(asked)
        assertNotEquals(screen.getString(R.string.you_seem_offline),
            screen.findViewById<TextView>(R.id.errorTitle).text.toString())
    }
}
