/*
 * Checks TrainingCertificationRepository end to end against a loopback MockWebServer. Two answers
 * are queued in call order: the credential list first, then the result of the training post. The
 * credential parsed from the list is passed back to submitTrainingDetails. The test then checks
 * that the post's JSON payload carries that credential's id and name with the chosen status. A
 * second server takes the analytics events of the PXManager.
 */
package com.miroro.sparkdriver.data.training

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.loopbackAnalytics
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * The driver's trainings are listed from the orchestrator (a MockWebServer on loopback) and a
 * training's progress is posted back for the credential that was listed.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingCertificationRepositoryTest {

    /**
     * Both servers start in field initializers on free loopback ports and are shut down in
     * tearDown.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val events = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }

    @After
    fun tearDown() {
        server.shutdown()
        events.shutdown()
    }

    @Test
    fun credentialsAreListedAndATrainingsProgressIsPosted() {
        val app = RuntimeEnvironment.getApplication()
        // Analytics sends its events to the second server, so they never consume the queued
        // answers.
        val analytics = loopbackAnalytics(app, app.getSharedPreferences("training-test", 0), events.url("/events").toString())
        val service = RestClient(Gson(), server.url("/").toString(), OkHttpClient()).retrofit
            .create(OrchestratorApiService::class.java)
        val repository = TrainingCertificationRepository(
            service, DateUtilsWrapper(), PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        )
        // The server answers in queue order, so this response goes to the first request,
        // getCredentials.
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"credentials":[{"id":"c1",
            "institutionName":"Food safety","trainingUrl":"http://localhost/t","status":"INCOMPLETE",
            "category":"TRAINING","required":true}]}}"""))
        // This response goes to the second request, the training post.
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"status":"IN_PROGRESS"}}"""))

        // single() requires exactly one credential in the list.
        val credential = repository.getCredentials("u1", "m1").blockingGet().single()
        // The user id goes into the path and the market into the query.
        assertEquals("/api/dsep/v3/drivers/u1/credentials?market=m1", server.takeRequest().path)
        assertEquals(CertificateStatus.INCOMPLETE, credential.status)
        assertEquals(true, credential.required)

        // The Driver carries user id u1 and market m1.
        val driver = Driver("d1", "u1", market = "m1")
        // startTime is passed explicitly, so the test does not depend on the clock.
        val answer = repository.submitTrainingDetails(driver, credential, CertificateStatus.IN_PROGRESS, startTime = 5L)
            .blockingGet()
        assertEquals(CertificateStatus.IN_PROGRESS, answer.status)
        val sent = server.takeRequest()
        assertEquals("/api/dsep/v3/drivers/u1/trainings", sent.path)
        // The sent body is JSON whose fields sit under a payload object.
        val payload = Gson().fromJson(sent.body.readUtf8(), JsonObject::class.java).getAsJsonObject("payload")
        assertEquals("c1", payload["credentialId"].asString)
        assertEquals("Food safety", payload["credentialName"].asString)
        // The status sent is the one passed in, not the credential's INCOMPLETE.
        assertEquals("IN_PROGRESS", payload["trainingStatus"].asString)
    }
}
