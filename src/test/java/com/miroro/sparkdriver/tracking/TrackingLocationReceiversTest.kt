/*
 * Tests that driver tracking, once started for a signed-in online driver, posts the device's
 * position to the driver location webhook, for both the regular and the chaining tracking service,
 * and that stopping it straight away posts nothing. The @Before sets up the driver, online status,
 * location permissions and the server's answer for the webhook. Each test then either moves the
 * device with move() and reads what the server received, or checks the server's request log. The
 * tracking managers come from the app's graph, so these tests exercise the app's own start and
 * stop paths rather than test doubles.
 */
package com.miroro.sparkdriver.tracking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Driver tracking as the app starts it for an online driver with location tracking: the tracking
 * service asks Play services for updates on a broadcast to the manifest's location receiver, which
 * posts each of the device's positions to the server.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingLocationReceiversTest {

    /**
     * One server per test instance, shut down in tearDown so the next test starts with a fresh one
     * and no leftover requests.
     */
    private val server = AppServer()
    /**
     * A getter, so every use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun anOnlineDriverWithLocationTracking() {
        // The driver profile has its locationTracking capability enabled, which the class comment
        // names as a condition for tracking.
        signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","driverType":"REGULAR",
            "active":true,"capability":{"locationTracking":{"featureEnabled":true}}}""")
        graph<SparkNowRepository>().setBoosterOfferDriverStatus(BoosterOfferDriverStatus.ONLINE)
        // Both permissions are granted because location update requests need at least one of them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Gives the server an answer for the path that the assertions below look for.
        server.answer("api/webhook/driver/location")
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun driverTrackingPostsThePositionThroughTrackingLocationReceiver() {
        graph<TrackingServiceManager>().startDriverTrackingService()
        // 36.372 is the latitude move() sets, so finding it in the posted body shows the simulated
        // fix reached the server.
        assertTrue(postedPosition().contains("36.372"))
    }

    @Test
    fun chainingDriverTrackingPostsThePositionThroughChainingTrackingLocationReceiver() {
        graph<ChainingTrackingServiceManager>().startDriverTrackingService()
        assertTrue(postedPosition().contains("36.372"))
    }

    /** Spark now turned off right after tracking started: the stopped service's updates end with it. */
    @Test
    fun driverTrackingStoppedRightAfterItStartedPostsNoPosition() {
        val tracking = graph<TrackingServiceManager>()
        tracking.startDriverTrackingService()
        // Runs the work that starting posted to the main looper before stopping, so the stop
        // happens after tracking has really started.
        shadowOf(Looper.getMainLooper()).idle()
        tracking.stopDriverTrackingService()
        move()
        // Lets any delivery caused by move() run before the assertion, so an empty request log
        // means nothing was posted rather than not yet posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.requests.none { it.first.startsWith("POST api/webhook/driver/location") })
    }

    /**
     * A GPS fix fed through Robolectric's LocationManager shadow; the fixed latitude is what the
     * tests search for in the posted body.
     */
    private fun move() =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 36.372
            longitude = -94.208
            accuracy = 8f
            // The current time makes this fix the newest one.
            time = System.currentTimeMillis()
        })

    /**
     * Moves first, then reads the body of the POST the server received on the location webhook.
     */
    private fun postedPosition(): String {
        move()
        return server.bodyOf("POST api/webhook/driver/location")
    }
}
