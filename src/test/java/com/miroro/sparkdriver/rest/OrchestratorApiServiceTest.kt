/*
 * Runs three OrchestratorApiService calls in a fixed order against three queued answers. After
 * each call it checks that the recorded path matches and that the parsed body holds the served
 * values. The base URL has an /orchestrator/ path, and every expected path starts with it, which
 * shows that the endpoints resolve under that path. The two reads return Retrofit Responses, so
 * body() is read from them; the deletion is a Completable.
 */
package com.miroro.sparkdriver.rest

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The account deletion job through the orchestrator service, built the way the app builds it
 * (RestClient over the orchestrator base URL, which keeps its path): the reasons are listed under
 * the fixed action filter, the eligibility is read, and the deletion is posted in the envelope.
 * A local server on loopback answers.
 */
class OrchestratorApiServiceTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun accountDeletionReasonsAndEligibilityAreReadAndTheDeletionIsPosted() {
        server.enqueue(MockResponse().setBody(
            """{"status":"OK","payload":[{"reasonCode":"R1","reasonDescription":"Moving away"},
               {"reasonCode":"R2","reasonDescription":"Found another job"}]}"""))
        server.enqueue(MockResponse().setBody(
            """{"status":"OK","payload":{"isEligibleForDeletion":false,"reason":"TRIP_IN_PROGRESS"}}"""))
        server.enqueue(MockResponse().setBody("""{"status":"OK"}"""))
        val service = RestClient(Gson(), server.url("/orchestrator/").toString(), OkHttpClient()).retrofit
            .create(OrchestratorApiService::class.java)

        // body() is non-null only for a successful response, so the !! fails the test otherwise.
        val reasons = service.fetchDeleteAccountReasonCode().blockingGet().body()!!
        // The action query parameter is sent even though the call takes no argument.
        assertEquals("/orchestrator/api/dms/reason?action=DRIVER_DELETE", server.takeRequest().path)
        assertEquals(listOf("R1", "R2"), reasons.map { it.reasonCode })
        assertEquals("Found another job", reasons[1].reasonDescription)

        val status = service.fetchDriverEligibilityForAccDeletion("driver-9").blockingGet().body()!!
        assertEquals("/orchestrator/api/driver/driver-9/canBeDeleted", server.takeRequest().path)
        // The answer serves false together with a reason code, and both must survive parsing, not
        // only the flag.
        assertEquals(false, status.isEligibleForDeletion)
        assertEquals("TRIP_IN_PROGRESS", status.reason)

        // blockingAwait returns true only if the Completable completes within five seconds, so
        // assertTrue fails on a timeout or an error.
        assertTrue(service.deleteDriverAccount("driver-9", DeleteDriverAccountRequest("481516", "R2", "App"))
            .blockingAwait(5, java.util.concurrent.TimeUnit.SECONDS))
        val delete = server.takeRequest()
        assertEquals("POST", delete.method)
        assertEquals("/orchestrator/api/driver/delete/driver-9", delete.path)
        // The request fields arrive wrapped under payload.
        val payload = Gson().fromJson(delete.body.readUtf8(), JsonObject::class.java).getAsJsonObject("payload")
        assertEquals("481516", payload["deleteCode"].asString)
        assertEquals("R2", payload["reasonCode"].asString)
        assertEquals("App", payload["updatedBy"].asString)
    }
}
