/*
 * Drives InquiryActivity end to end against a MockWebServer that serves three queued JSON bodies:
 * a created inquiry, a session token, then a pending ui step with a cancel button and a
 * cancelDialog. The tests find views by their shown text, polling while the paused main looper is
 * idled in small steps until each view or state appears. They then click through the cancel sheet.
 * Each test checks either the cancel result the activity returns or that the step's page is still
 * there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.modal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import com.miroro.sparkdriver.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.time.Duration

/**
 * A step's cancel button asks first: the inquiry's cancel sheet shows over the step, with the
 * step's cancel dialog texts; leaving hands the cancel back to the host, staying keeps the step.
 */
@RunWith(RobolectricTestRunner::class)
class CancelModalTest {
    /**
     * Bound to loopback on a free port (0); its URL is written into the SDK's settings before each
     * test.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds the launch intent and later parses the finished activity's result.
     */
    private val contract = Inquiry.Contract(app)

    @Before
    fun pointAtServer() {
        // Points the SDK at the local server through the server_url preference; commit writes it
        // synchronously, before the activity is built.
        app.getSharedPreferences(InquiryActivity.SETTINGS, 0).edit().putString("server_url", server.url("/").toString()).commit()
        // MockWebServer answers requests one at a time in queue order, so the test expects the
        // activity to ask for the inquiry, then the session, then the step.
        server.enqueue(MockResponse().setBody("""{"data":{"id":"inq_1","attributes":{"status":"created"}}}"""))
        server.enqueue(MockResponse().setBody("""{"meta":{"sessionToken":"tok_1"}}"""))
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"id":"inq_1","attributes":{"status":"pending","nextStep":{"type":"ui","name":"start",
                "cancelDialog":{"title":"Leave?","prompt":"Your answers are lost.","btnResume":"Stay","btnSubmit":"Leave now"},
                "config":{"components":[{"type":"button_cancel","name":"cancel","attributes":{"text":"Cancel"}},
                {"type":"button_submit","name":"continue","attributes":{"text":"Continue"}}]}}}}}""",
            ),
        )
    }

    @After
    fun stop() = server.shutdown()

    private fun start(): Activity {
        val inquiry = Inquiry.fromTemplate("itmpl_1").environment(Environment.SANDBOX).build()
        val intent = contract.createIntent(app, inquiry)
        // setClassName makes the intent name InquiryActivity explicitly, and setup runs the
        // activity through create, start and resume.
        return Robolectric.buildActivity(InquiryActivity::class.java, intent.setClassName(app, InquiryActivity::class.java.name)).setup().get()
    }

    /**
     * Runs at most 200 rounds. Each round moves the paused main looper 50 ms forward, checks, then
     * sleeps 20 ms of real time so network threads can answer; that is about 4 s of real sleep
     * before timing out.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; returns the first match in
     * child order, or null.
     */
    private fun View.find(text: String): TextView? =
        if (this is TextView && isShown && this.text.toString() == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(text) }

    /**
     * Searches the activity's own window, not any dialog.
     */
    private fun Activity.step(text: String) = await { window.decorView.find(text) }

    /**
     * Looks only in the latest dialog and only while it is showing, so a dismissed sheet never
     * matches.
     */
    private fun sheet(text: String) = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find(text) }

    @Test
    fun cancelAsksAndLeavingHandsBackTheCancel() {
        start().run {
            step("Cancel").performClick()
            sheet("Your answers are lost.")
            sheet("Leave now").performClick()
            // Waits until the activity is finishing, then reads its result code and intent from
            // the shadow.
            val result = await { takeIf { it.isFinishing } }
            // The cancel result carries the inquiry id and session token served by the first two
            // queued responses.
            assertEquals(InquiryResponse.Cancel("inq_1", "tok_1"), contract.parseResult(shadowOf(result).resultCode, shadowOf(result).resultIntent))
        }
    }

    @Test
    fun stayingKeepsTheStep() {
        start().run {
            step("Cancel").performClick()
            val stay = sheet("Stay")
            // The sheet expands once it is on screen; staying hides it, which dismisses the sheet.
            await { stay.rootView.findViewById<View>(R.id.bottom_sheet).takeIf { BottomSheetBehavior.from(it).state == BottomSheetBehavior.STATE_EXPANDED } }
            stay.performClick()
            // The dialog stops showing some time after the click, so the test waits before
            // checking the activity.
            await { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
            assertFalse(isFinishing)
            // The step's own Continue button is still found, so the step was not replaced.
            step("Continue")
        }
    }
}
