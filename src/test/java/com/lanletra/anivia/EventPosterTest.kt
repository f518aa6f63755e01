/*
 * Each test builds a tracker against a loopback server in setUp, queues work on the tracker's
 * executor, then waits on that executor and the uploader's before checking what the server
 * received and what the local store still holds. Both helpers submit an empty task behind the
 * queued work and wait up to 5 seconds for it, using it as the point after which the earlier work
 * is taken to be done. stored() reads up to 100 rows, which is more than any test here tracks.
 */
package com.lanletra.anivia

import org.robolectric.RuntimeEnvironment
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The event poster as the app drives it: an EventInsertTask on the tracker's executor stores the
 * event, and the uploader posts it through OkHttpSender to the configured address (a
 * MockWebServer on loopback).
 */
@RunWith(RobolectricTestRunner::class)
class EventPosterTest {

    private val server = MockWebServer()
    private lateinit var tracker: EventTracker

    @Before
    fun setUp() {
        // The server starts before the config is built, because its URL goes into the config.
        server.start(InetAddress.getLoopbackAddress(), 0)
        val config = AniviaConfig.Builder().run {
            tape = 1
            env = "promise"
            secretProfile = "aniviadb-test"
            url = server.url("/events").toString()
            AniviaConfig(this)
        }
        // A real OkHttpClient, so posts go through the network stack to the loopback server.
        tracker = EventTracker(RuntimeEnvironment.getApplication(), OkHttpSender(OkHttpClient()), config)
        tracker.appInfo.applicationId = "spark_us"
    }

    @After
    fun tearDown() = server.shutdown()

    private fun track(vararg events: Event) {
        events.forEach { tracker.executor.execute(EventInsertTask(tracker, it)) }
        // get waits at most 5 seconds and throws a TimeoutException after that, which fails the
        // test.
        tracker.executor.submit {}.get(5, TimeUnit.SECONDS)
    }

    private fun drainUploads() = tracker.uploader.executor.submit {}.get(5, TimeUnit.SECONDS)

    private fun stored() = tracker.database.read(100).size

    @Test
    fun aTrackedEventIsStoredPostedAndThenDeleted() {
        server.enqueue(MockResponse().setBody("ok"))
        tracker.initialize()

        track(Event("scannerFragment").addAttribute("action", "onAttach").addAttribute("pid", "android"))
        drainUploads()

        // The 5-second wait returns null if nothing was posted, and the !! turns that into a
        // failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/events", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        val posted = JSONArray(request.body.readUtf8()).getJSONObject(0)
        assertEquals("scannerFragment", posted.getString("name"))
        assertEquals("onAttach", posted.getString("action"))
        // Zero after a successful post: the event has been removed from the store.
        assertEquals(0, stored())
    }

    @Test
    fun postedEventsCarryTheRequiredKeysTheTrackerKnows() {
        server.enqueue(MockResponse())
        tracker.initialize()

        track(Event("e").addAttribute("pid", "android").addAttribute("aid", "own-app"))
        drainUploads()

        val posted = JSONArray(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).getJSONObject(0)
        assertEquals(1, posted.getInt("tpid"))
        assertEquals(tracker.fields.sessionId, posted.getString("sid"))
        assertTrue(posted.getLong("mts") > 0)
        // a key the event brings itself is kept, and one the tracker doesn't know stays out
        assertEquals("own-app", posted.getString("aid"))
        assertFalse(posted.has("vid"))
    }

    @Test
    fun aFailedPostKeepsTheEventsForTheNextUpload() {
        // With the server shut down and nothing enqueued, the post cannot succeed, so the event
        // must still be in the store afterwards.
        server.shutdown()
        track(Event("kept"))
        drainUploads()
        assertEquals(1, stored())
    }
}
