/*
 * Checks AnalyticsEventWorker against a MockWebServer. A stored event is posted, with the stored
 * credentials, to the URL set in RestServiceHelper.analyticsUrl, and its batch is deleted on
 * success. A refused batch gains a retry and is deleted once its allowed retries are used up. The
 * config, credentials and URL are process-wide: they are set before each test and cleared after
 * it. Database and worker calls run on one background thread through offMain, which keeps the main
 * looper turning while it waits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the tests reach the SDK's internal classes

package com.miroro.compassSDK.analytics.analyticsImpl.analytics.send

import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.types.SiteTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Event
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.EventDatabase
import com.miroro.data.RestServiceHelper
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Compass analytics: the worker sends each closed batch of stored events to the analytics server
 * that the setting names, and drops a batch once it is delivered or out of retries.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventWorkerTest {
    private val server = MockWebServer()
    private val background = Executors.newSingleThreadExecutor()
    private val app = RuntimeEnvironment.getApplication()
    private val dao = EventDatabase.getDatabase(app).eventDao()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free loopback port, and the analytics URL below is built
        // from it.
        server.start(InetAddress.getLoopbackAddress(), 0)
        RestServiceHelper.analyticsUrl = server.url("/analytics/allspark").toString()
        InternalCompassData.storeConfigData(CompassConfiguration("US", 100, SiteTypes.Store))
        InternalCompassData.storeAuthParameters(object : AuthParameters {
            override val accountID = "account"
            override val consumerID = "consumer"
            override val authToken = "token"
            override val tokenType = TokenType.USER
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
        background.shutdown()
        // Cleared so that the next test starts without this server's URL or the stored config.
        RestServiceHelper.analyticsUrl = null
        InternalCompassData.clearConfigs()
    }

    /** Runs [call] off the main thread while the main looper delivers the task listeners it waits on. */
    private fun <T> offMain(call: () -> T): T {
        // Callable(call) turns the Kotlin lambda into a task whose value future.get returns.
        val future = background.submit(Callable(call))
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If call threw, get rethrows the exception wrapped in an ExecutionException, and the test
        // fails.
        return future.get()
    }

    private fun storeEvent(json: String): Long = offMain {
        // addEvent stores only into an open batch, so currentBatch must run first to open one with
        // these params.
        val batch = dao.currentBatch(mapOf("store" to "100"))
        dao.addEvent(Event(json))
        batch.uid
    }

    /**
     * The worker is built straight from WorkerParameters without WorkManager. Both executors are
     * the single background thread, and the progress and foreground updaters return futures that
     * never complete.
     */
    private fun worker(input: Data = Data.EMPTY) = AnalyticsEventWorker(app, WorkerParameters(UUID.randomUUID(), input,
        emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, background, WorkManagerTaskExecutor(background),
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }))

    @Test
    fun storedEventIsPostedByTheWorkerAndItsBatchDropped() {
        val batch = storeEvent("""{"eventType":"heartbeat"}""")
        server.enqueue(MockResponse().setResponseCode(200))

        assertEquals(ListenableWorker.Result.success(), offMain { worker().doWork() })

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("/analytics/allspark", sent.path)
        // The header values come from the auth parameters stored in setUp: authToken and
        // consumerID.
        assertEquals("token", sent.getHeader("wm_sec.auth_token"))
        assertEquals("consumer", sent.getHeader("wm_consumer.id"))
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("heartbeat", body.getJSONArray("events").getJSONObject(0).getString("eventType"))
        assertEquals("stg", body.getString("env"))
        assertEquals("100", body.getString("store"))
        assertEquals("consumer", body.getJSONObject("deviceInformation").getString("consumerId"))
        // A delivered batch is deleted from the database.
        assertNull(offMain { dao.getBatch(batch) })
    }

    @Test
    fun refusedBatchIsKeptForRetryUntilItsRetriesRunOut() {
        val batch = storeEvent("""{"eventType":"displayMap"}""")
        server.enqueue(MockResponse().setResponseCode(500))
        offMain { worker().doWork() }
        // A 500 response leaves the batch stored, with its retries raised from 0 to 1.
        assertEquals(1, offMain { dao.getBatch(batch)!!.retries })

        // With no retries allowed, the next refusal drops it.
        server.enqueue(MockResponse().setResponseCode(503))
        // With MAX_RETRIES at 0 and one retry already counted, the 503 drops the batch instead of
        // keeping it.
        offMain { worker(Data.Builder().putInt(AnalyticsEventWorker.MAX_RETRIES, 0).build()).doWork() }
        // One request comes from each of the two worker runs.
        assertEquals(2, server.requestCount)
        assertNull(offMain { dao.getBatch(batch) })
    }
}
