@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.voice.analytics

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.miroro.voice.analytics.db.EventDatabase
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.answer
import com.miroro.voice.awaitOnMain
import com.miroro.voice.initConverse
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Analytics: an event is stored in the events database and the worker that WorkManager starts
 * after its delay sends the batch to the analytics server named by the configuration.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventWorkerTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun trackedEventIsSentByTheWorkerAndItsBatchDropped() {
        server.answer("devices" to { MockResponse().setBody("{}") })
        val app = initConverse(server)
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.CHAT_LAUNCH_BEGIN)

        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosByTag("AnalyticsEventSender\$workTag").get() }
        awaitOnMain { work().isNotEmpty() }
        // WorkManager holds the work for its 10 s delay on the wall clock, which the test can't move.
        // Events left by earlier tests' view models may come in batches of their own: wait for this one's.
        var event: JSONObject? = null
        awaitOnMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val sent = server.takeRequest(100, TimeUnit.MILLISECONDS)
            if (sent?.path == "/devices") {
                val events = JSONObject(sent.body.readUtf8()).getJSONArray("events")
                event = (0 until events.length()).map { events.getJSONObject(it) }
                    .firstOrNull { it.getString("eventType") == "CHAT_LAUNCH_BEGIN" }
            }
            event != null
        }
        assertEquals("tests", event!!.getString("sdkConsumer"))
        awaitOnMain { work().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(0, runBlocking(Dispatchers.IO) { EventDatabase.getDatabase(app).eventDao().getNbrOfCompletedBatches() })
    }
}
