/*
 * Starts an inquiry the way a host app would, through Inquiry.Contract, and runs the resolved
 * InquiryActivity under Robolectric against a MockWebServer. The server's URL is written into the
 * activity's settings before each test. The test queues the server's answers in the order the SDK
 * asks for them. It polls the main looper until a view or the finished activity shows up, then
 * parses the activity's result back through the contract.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.internal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * An inquiry started as a host starts it, through the public API's contract: the screen that
 * answers it runs the inquiry against the inquiry server (a MockWebServer on loopback), shows the
 * UI step, and returns how the inquiry ended.
 */
@RunWith(RobolectricTestRunner::class)
class InquiryActivityTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()
    private val contract = Inquiry.Contract(app)

    @Before
    fun pointAtServer() {
        // commit writes synchronously, so the URL is in place before any activity reads it.
        app.getSharedPreferences(InquiryActivity.SETTINGS, 0).edit().putString("server_url", server.url("/").toString()).commit()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The server serves queued answers in order, one for each request.
     */
    private fun answer(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    /**
     * Answers to creating the inquiry, opening its session and fetching its first step: a ui step
     * with a prefilled first name, a cancel button and a submit button.
     */
    private val uiStep = arrayOf(
        """{"data":{"id":"inq_1","attributes":{"status":"created"}}}""",
        """{"meta":{"sessionToken":"tok_1"}}""",
        """{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"ui","name":"start","config":{"components":[
            {"type":"input_text","name":"name_first","attributes":{"prefill":"Ann"}},
            {"type":"button_cancel","name":"cancel","attributes":{"text":"Cancel"}},
            {"type":"button_submit","name":"continue","attributes":{"text":"Continue"}}]}}}}}""",
    )

    private fun start(): Activity {
        val inquiry = Inquiry.fromTemplate("itmpl_1").referenceId("driver_9").environment(Environment.SANDBOX)
            .fields(Fields.Builder().field("name_first", "Ann").build()).build()
        val intent = contract.createIntent(app, inquiry)
        // The intent must resolve through the manifest to InquiryActivity; that class name is then
        // set on the intent so Robolectric builds that activity.
        val handler = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(InquiryActivity::class.java.name, handler)
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(InquiryActivity::class.java, intent.setClassName(app, handler)).setup().get()
    }

    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
        while (true) {
            // Each pass runs the pending main-looper tasks before checking, then sleeps 20 ms so
            // background network calls can finish.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search that returns the first view, this one included, that passes test.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(test) }

    /** The view of the UI step's screen showing [text]. */
    private fun Activity.shown(text: String): TextView = await {
        // Only a visible TextView whose text matches exactly counts.
        window.decorView.find { it is TextView && it.isShown && it.text.toString() == text } as TextView?
    }

    /**
     * Waits until the activity is finishing, then parses its result code and result intent.
     */
    private fun Activity.response(): InquiryResponse =
        await { takeIf { it.isFinishing } }.let { contract.parseResult(shadowOf(it).resultCode, shadowOf(it).resultIntent) }

    @Test
    fun anInquiryShowsItsUiStepAndHandsBackCompleteOrError() {
        // Create, session and step; an empty answer to the submit; then the completed inquiry with
        // the edited field.
        answer(
            *uiStep,
            "{}",
            """{"data":{"id":"inq_1","attributes":{"status":"completed","fields":{"name_first":{"type":"string","value":"Ann B"}},
                "nextStep":{"type":"completed","name":"success"}}}}""",
        )
        start().run {
            shown("Ann").text = "Ann B"
            shown("Continue").performClick()
            assertEquals(InquiryResponse.Complete("inq_1", "completed", mapOf("name_first" to "Ann B")), response())
        }
        // Skips the create, session and step requests; the fourth request, the submit, carries the
        // edited name.
        repeat(3) { server.takeRequest() }
        assertTrue(server.takeRequest().body.readUtf8().contains("Ann B"))
        // A template the server refuses ends the inquiry with a network error.
        server.enqueue(MockResponse().setResponseCode(404).setBody("{}"))
        assertEquals("NETWORK_ERROR", (start().response() as InquiryResponse.Error).errorCode)
        // A step the server fails once the session is open: the error is reported for the session, then handed back.
        answer(*uiStep.copyOfRange(0, 2))
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        answer("{}")
        assertEquals("NETWORK_ERROR", (start().response() as InquiryResponse.Error).errorCode)
        // Reads requests, waiting up to 10 s for each, until the error report; takeRequest returns
        // null on a timeout, which ends the sequence and makes first throw.
        val report = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path!!.endsWith("/current-inquiry-session/error") }
        assertEquals("tok_1", report.getHeader("Authorization"))
        assertTrue(report.body.readUtf8().contains("\"errorType\":\"Network\""))
    }
}
