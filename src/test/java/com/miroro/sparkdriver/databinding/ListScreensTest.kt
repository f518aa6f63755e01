/*
 * Opens list screens under Robolectric against a MockWebServer whose dispatcher records every
 * request path and answers from the answers map. Each test puts a payload under a path fragment,
 * starts the activity with the intent its createInstance builds, then polls with waitFor, running
 * the main looper, until the RecyclerView has drawn the expected rows. The checks then read the
 * recorded paths and the texts of the TextViews found by walking the list's view tree. signIn must
 * run before any screen starts, and the server is shut down after each test.
 */
package com.miroro.sparkdriver.databinding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * List screens opened with the intents their callers build, a signed-in driver and the app's server
 * on loopback: each list gets its layout manager from its layout and draws the rows the server sent.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    /**
     * A copy-on-write list, because the dispatcher appends on the server's threads while waitFor
     * and the assertions read it on the test thread.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Maps a path fragment to the payload JSON that goes inside the reply envelope. Each test
     * fills it before its screen starts.
     */
    private val answers = mutableMapOf<String, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                paths += path
                // The first entry whose key occurs anywhere in the path wins, so the key
                // vehicles/get also matches vehicles/get?driverUUID=u1. A request that matches no
                // key gets a 404.
                val payload = answers.entries.firstOrNull { path.contains(it.key) }?.value
                    ?: return MockResponse().setResponseCode(404)
                // Every payload is wrapped as {"status":"OK","payload":...}, so the map values
                // hold only the inner object.
                return MockResponse().setBody("""{"status":"OK","payload":$payload}""")
            }
        }
    }

    @Before
    fun signIn() {
        // Runs before each test, so the server is up and the signed-in user with its token and the
        // driver are stored in the application's component before any screen is built.
        server.startOnLoopback()
        val component = SparkDriverApplication.instance.component
        component.authenticationRepository.saveUser(User("driver@mail", "pw").apply { authToken = "token-1" })
        // The driver's UUID u1 is the value the vehicles test expects to find in the request path.
        component.driverRepository.saveDriver(
            Driver("d1", "u1", firstName = "Ana", lastName = "Li", market = "M7")
        )
    }

    /**
     * Shuts the server down after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun vehiclesListDrawsTheDriversVehicles() {
        // Two vehicles, so the test waits for exactly two children in the list.
        answers["vehicles/get"] = """{"vehicles":[
            {"vehicleId":"v1","isPrimary":true,"category":"SEDAN","name":"Blue sedan"},
            {"vehicleId":"v2","isPrimary":false,"category":"SUV","name":"Red SUV"}],"hasVehicle":true}"""
        val app = RuntimeEnvironment.getApplication()
        val activity = start(DriverVehicleListActivity::class.java, DriverVehicleListActivity.createInstance(app))
        val list = activity.findViewById<RecyclerView>(R.id.rvDriverVehicles)

        // childCount counts only the rows the RecyclerView has laid out, so two means both
        // vehicles were bound.
        waitFor { list.childCount == 2 }
        // The request must carry the saved driver's UUID as the driverUUID query parameter.
        assertTrue(paths.toString(), paths.any { "vehicles/get?driverUUID=u1" in it })
        assertTrue(texts(list).toString(), "Blue sedan" in texts(list))
    }

    @Test
    fun dailyEarningsListDrawsItsHeaderAndTrips() {
        // The payload holds two trips and one tip whose orderId is o-77.
        answers["daily/trips"] = """{"dayName":"Monday","date":"2026-12-14T08:00:00.000Z","currency":"USD",
            "transactionAmount":30.5,"trips":[
            {"tripId":"t1","displayTripId":"T-100","totalOrders":2,"amount":18.5},
            {"tripId":"t2","displayTripId":"T-101","totalOrders":1,"amount":12.0}],
            "extras":{"tips":[{"amount":2.0,"date":"2026-12-14T10:00:00.000Z","orderId":"o-77"}],"incentive":[],
            "earningsAdjustments":[],"adjustmentCredits":[]}}"""
        val app = RuntimeEnvironment.getApplication()
        val activity = start(DailyEarningsActivity::class.java, DailyEarningsActivity.createInstance(app, Date()))
        val list = activity.findViewById<RecyclerView>(R.id.statementList)

        // the trips header, two trips, the tip and the disclaimer
        waitFor { list.childCount >= 3 && "Order number" in texts(list) }
        val shown = texts(list)
        // The list must include the trip earnings header string from the app's resources.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.trip_earnings_header)))
        assertTrue(shown.toString(), shown.none { "%" in it })
        // Exactly three texts start with a dollar sign, given the payload's USD currency.
        assertEquals(3, shown.count { it.startsWith("$") })
        // The tip's order number and status each stand right under their label.
        fun under(label: String) = views(list).first { it.text.toString() == label }.let { l -> views(list).first { it !== l && it.top == l.bottom && it.parent === l.parent }.text.toString() }
        // under finds the TextView with the label's text, then a different TextView in the same
        // parent whose top equals the label's bottom. o-77 is the tip's orderId from the payload.
        assertEquals("o-77", under("Order number"))
        // The payload sends no status for the tip, so Delivered is expected to come from the
        // screen itself.
        assertEquals("Delivered", under("Status"))
    }

    /**
     * Collects every TextView under a view, depth-first in child order. under needs the views
     * themselves to compare positions, which texts cannot give because it keeps only strings.
     */
    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun zoneListDrawsTheZonesTheDriverMayMoveTo() {
        // Two zones. The list is expected to draw them plus one more row, so the test waits for
        // three children.
        answers["getMigrationZones"] = """{"eligibleZones":[
            {"zoneName":"North","storeCount":"3","storeIds":["s1","s2","s3"],"timeZone":"America/Chicago"},
            {"zoneName":"South","storeCount":"1","storeIds":["s4"],"timeZone":"America/Chicago"}]}"""
        val app = RuntimeEnvironment.getApplication()
        // Central is the current area name, which the request is expected to carry as
        // currentAreaName.
        val activity = start(ZoneChangeActivity::class.java, ZoneChangeActivity.createInstance(app, "Central"))
        val list = activity.findViewById<RecyclerView>(R.id.rvZones)

        // The two zones, then the link to the stores in each zone.
        waitFor { list.childCount == 3 }
        assertTrue(paths.toString(), paths.any { "getMigrationZones?currentAreaName=Central" in it })
        assertTrue(texts(list).toString(), texts(list).any { "South" in it })
    }

    /**
     * setup takes the activity through create, start, resume and visible, so its views exist when
     * it returns.
     */
    private fun <A : Activity> start(type: Class<A>, intent: android.content.Intent): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Between checks it sleeps 20 ms and then runs every task queued on the main looper, so
     * replies from the server's threads reach the UI. It gives up after 300000 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checks once more after the loop, so a timeout fails with the recorded request paths in
        // the message.
        assertTrue("timed out; requests: $paths", condition())
    }

    /**
     * Returns the texts of every TextView under a view, depth-first in child order, or an empty
     * list for a view that is neither a TextView nor a ViewGroup.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
