/*
 * Builds the real update-container path on Robolectric: a shared-preferences store wrapped in the
 * repository, and a Retrofit service pointed at a loopback MockWebServer. Analytics go to a second
 * local event server. The test saves one request for trip-1, queues a 500 and then an OK envelope,
 * and calls updateContainer twice, so each call consumes the next queued response in order. Both
 * servers are per-instance fields, so each test run gets its own ports, and the After hook closes
 * them.
 */
package com.miroro.sparkdriver.workManager.updatecontainer

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.eventServer
import com.miroro.sparkdriver.analytics.loopbackTripAnalytics
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerLocalDataSource
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * A stored container update is posted to the trip executor service (a server on loopback) and
 * then dropped; a refused one stays stored for the next attempt.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateContainerInteractorTest {

    /**
     * Port 0 lets the system pick a free port; api.url("/") later gives the base URL with that
     * port.
     */
    private val api = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val events = eventServer()

    @After
    fun stop() {
        api.shutdown()
        events.shutdown()
    }

    @Test
    fun aStoredUpdateIsPostedThenDroppedAndKeptWhenRefused() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("containers-test", 0)
        val repository = UpdateContainerRepository(UpdateContainerLocalDataSource(prefs, Gson()))
        val interactor = UpdateContainerInteractor(
            RestClient(Gson(), api.url("/").toString(), OkHttpClient()).retrofit.create(TripExecutorApiService::class.java),
            UpdateContainerAnalytics(loopbackTripAnalytics(app, prefs, events)), repository,
            LogMessagesUtilV2(TimberWrapper()), Gson()
        )
        val tote = Tote("tote-1", ToteStatus.DRIVER_SCANNED_AT_DROPOFF, "bc-1")
        repository.saveContainerRequest("trip-1", ContainerRequest(5L, deliveryTasks = listOf(TaskWithTotes("task-1", listOf(tote), "order-1"))), true)
            .blockingAwait()
        api.enqueue(MockResponse().setResponseCode(500))
        api.enqueue(MockResponse().setBody("""{"status":"OK"}"""))

        // The first call meets the queued 500 and ends without completing. The stored request,
        // with the flag saved as true, must still be readable afterwards.
        interactor.updateContainer("trip-1").test().await().assertNotComplete()
        assertTrue(repository.getContainerRequest("trip-1").blockingGet().second)
        interactor.updateContainer("trip-1").test().await().assertComplete()

        // takeRequest returns requests in arrival order, so this line checks the refused call's
        // path. The next line checks the retried call's body, which carries the tote saved above.
        assertEquals("/api/dispatcher/updateContainer", api.takeRequest().path)
        assertTrue(api.takeRequest().body.readUtf8().contains("\"toteId\":\"tote-1\""))
        repository.getContainerRequest("trip-1").test().assertError(Exception::class.java)
    }
}
