/*
 * Runs GovernmentIdWorkflow for a one-sided passport and shows two of its renderings on real
 * pages: the selection page built by GovernmentIdInstructionsRunner and the review page built by
 * GovernmentIdReviewRenderer. The capture in between is driven by calling onManualCapture on the
 * capture rendering with a small file, and no camera page is built. Accepting on the review page
 * triggers the upload to the MockWebServer and the Finished output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the workflow and the camera feed are internal to the SDK

package com.jalrador.sdk2.inquiry.governmentid

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.Manifest
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.miroro.sparkdriver.R
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.start
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The ID-type selection page (GovernmentIdInstructionsRunner) and the review page
 * (GovernmentIdReviewRenderer) shown from GovernmentIdWorkflow's renderings; the upload goes to a
 * MockWebServer on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class GovernmentIdPagesTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()
    private val app = RuntimeEnvironment.getApplication()
    private val uploads = uploadsTo(app, retrofit)

    @After
    fun stop() = server.shutdown()

    /** Shows [rendering] on a page built by [factory] in an activity. */
    private fun <T : Any> show(factory: ViewFactory<T>, rendering: T): View {
        // Each page gets a fresh activity, taken to resumed by setup().
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page = factory.buildView(rendering, ViewEnvironment(), activity, null)
        activity.setContentView(page)
        page.start()
        // Measuring and laying out at a fixed 1080x1920 gives the page a size, so the list creates
        // its rows before the test looks them up.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * The reified type selects the first rendering of type T, current or later, within ten
     * seconds.
     */
    private suspend inline fun <reified T : Any> StateFlow<RenderingAndSnapshot<Any>>.await(): T =
        withTimeout(10_000) { first { it.rendering is T } }.rendering as T

    @Test
    fun anIdPickedOnTheSelectionPageIsCapturedReviewedAndUploaded() = runBlocking {
        val job = Job()
        try {
            // With a single front side, one capture leads to the review.
            val passport = IdConfigFactory.create(Id("pp", listOf("front")), "DE", 0)!!
            // shouldSkipReviewScreen is not set here, and the test expects the review rendering to
            // appear.
            val props = GovernmentIdWorkflow.Props("session-token", "DE", listOf(passport), "inq_1", "gov_id", backStepEnabled = true, cancelButtonEnabled = true, styles = null)
            val outputs = Channel<GovernmentIdWorkflow.Output>(Channel.UNLIMITED)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // No page reads this feed here; the capture goes through the rendering's callback.
            val workflow = GovernmentIdWorkflow(app, GovernmentIdFeed(MutableSharedFlow(extraBufferCapacity = 8)), uploads, permissionRequests(app))
            val renderings = renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }

            // The selection page lists the ID type; a tap on its row starts its capture.
            val selection = show(GovernmentIdInstructionsRunner, renderings.await<ButtonState.Rendering>())
            val row = selection.findViewById<RecyclerView>(R.id.recyclerview_governmentid_idlist).getChildAt(0)
            // The row is labelled with the ID class key "pp".
            assertEquals("pp", row.findViewById<TextView>(R.id.label).text.toString())
            row.performClick()

            // A three-byte .jpg in the cache dir is passed as the captured front photo.
            val photo = File.createTempFile("front", ".jpg", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            val capture = withTimeout(10_000) {
                renderings.first { (it.rendering as? GovernmentIdWorkflow.Screen.Capture)?.manualCaptureEnabled == true }
            }.rendering as GovernmentIdWorkflow.Screen.Capture
            // Calling the callback directly skips the camera page.
            capture.onManualCapture.invoke(photo)

            // The review page's accept sends the photo up.
            server.enqueue(MockResponse().setBody("{}"))
            val review = show(GovernmentIdReviewRenderer, renderings.await<ButtonState.ReviewModel>())
            review.findViewById<View>(R.id.accept_button).performClick()

            assertSame(GovernmentIdWorkflow.Output.Finished, withTimeout(10_000) { outputs.receive() })
            val body = server.takeRequest().body.readUtf8()
            // The body carries the ID class as a form value and the front photo part.
            assertTrue(body.contains("\r\npp\r\n") && body.contains("name=\"data[attributes][frontPhoto]\""))
        } finally {
            job.cancel()
        }
    }
}
