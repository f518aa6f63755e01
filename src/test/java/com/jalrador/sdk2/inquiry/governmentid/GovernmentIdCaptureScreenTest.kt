/*
 * Runs GovernmentIdWorkflow for a driver licence with front and back sides, and shows each capture
 * rendering on a page built by CameraScreenRunner.Factory with a camera controller the test picks.
 * run() grants the camera permission, starts the workflow, picks the only ID on the selection
 * rendering and hands a Run to the test. takeSide then waits for the capture rendering of a side,
 * builds its page in a fresh activity and presses the capture button. The workflow and the page
 * factory share one GovernmentIdFeed. With review skipped, a Finished output follows the last side
 * and one multipart upload reaches the MockWebServer, or a camera error ends the step with no
 * request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the workflow and the camera feed are internal to the SDK

package com.jalrador.sdk2.inquiry.governmentid

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.jalrador.sdk2.camera.CameraController
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.FallbackCameraController
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.StandInCameraController
import com.jalrador.sdk2.camera.StandInVideoRecorder
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.miroro.sparkdriver.R
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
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
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/**
 * The government ID capture page built by CameraScreenRunner.Factory from GovernmentIdWorkflow's
 * renderings: each side is taken with the page's capture button (the stand-in camera here) and the
 * sides are uploaded to the inquiry API, a MockWebServer on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GovernmentIdCaptureScreenTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * No converter is added; the assertions read the raw multipart body the server recorded.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same feed goes to the workflow and to the page factory.
     */
    private val feed = GovernmentIdFeed(MutableSharedFlow(extraBufferCapacity = 8))
    private val uploads = uploadsTo(app, retrofit)

    @After
    fun stop() = server.shutdown()

    private class Run(
        val renderings: StateFlow<RenderingAndSnapshot<Any>>,
        val outputs: Channel<GovernmentIdWorkflow.Output>,
        val pages: CameraScreenRunner.Factory,
    ) {
        /** Shows the capture page of [side] and presses its capture button. */
        suspend fun takeSide(side: GovernmentIdSelection.IdSide): View {
            val page = withTimeout(10_000) {
                // Waits until the rendering is for this side and allows both manual capture and
                // camera use, so the button press below has an effect.
                renderings.first { (it.rendering as? GovernmentIdWorkflow.Screen.Capture)?.let { c -> c.side == side && c.manualCaptureEnabled && c.cameraAllowed } == true }
            }.rendering as GovernmentIdWorkflow.Screen.Capture
            // setup() takes the new activity through create, start and resume.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val view = pages.buildView(page, ViewEnvironment(), activity, null)
            activity.setContentView(view)
            view.start()
            view.findViewById<View>(R.id.capture_button).performClick()
            // Idling runs the work the click posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            return view
        }

        suspend fun output() = withTimeout(10_000) { outputs.receive() }
    }

    /** Runs the step with a driver licence picked, its pages taking photos with [camera] (and a video where [video] is set). */
    private fun run(camera: () -> CameraController, video: VideoCaptureConfig? = null, block: suspend Run.() -> Unit) = runBlocking {
        val job = Job()
        try {
            // The permission is granted before the workflow starts, so capture renderings can have
            // cameraAllowed set, which takeSide waits for.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // The !! fails the run if the config can't be made.
            val license = IdConfigFactory.create(Id("dl", listOf("front", "back")), "US", 50)!!
            // shouldSkipReviewScreen lets the back side lead straight to the upload, with no
            // review page.
            val props = GovernmentIdWorkflow.Props("session-token", "US", listOf(license), "inq_1", "gov_id", backStepEnabled = true, cancelButtonEnabled = true, styles = null, shouldSkipReviewScreen = true)
                .let { props -> video?.let { props.copy(videoCaptureConfig = it) } ?: props }
            val outputs = Channel<GovernmentIdWorkflow.Output>(Channel.UNLIMITED)
            val renderings = renderWorkflowIn(GovernmentIdWorkflow(app, feed, uploads, permissionRequests(app)), this + job, MutableStateFlow(props)) { outputs.send(it) }
            // The first rendering is the ID selection; single() requires exactly the one licence.
            val select = renderings.value.rendering as ButtonState.Rendering
            select.onItemSelected(select.items.single().idConfig)
            // The controller factory ignores its three arguments and returns a new controller from
            // camera() each time.
            Run(renderings, outputs, CameraScreenRunner.Factory(CameraXController.CameraXControllerFactory { _, _, _ -> camera() }, feed)).block()
        } finally {
            job.cancel()
        }
    }

    @Test
    fun sidesTakenOnThePageAreUploaded() = run({ StandInCameraController(app) }) {
        // One response suffices, because both sides go up in a single request.
        server.enqueue(MockResponse().setBody("{}"))
        val front = takeSide(GovernmentIdSelection.IdSide.Front)
        assertEquals(View.VISIBLE, front.findViewById<TextView>(R.id.capture_button).visibility)
        takeSide(GovernmentIdSelection.IdSide.Back)

        assertSame(GovernmentIdWorkflow.Output.Finished, output())
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"data[attributes][frontPhoto]\"") && body.contains("name=\"data[attributes][backPhoto]\""))
        // A form part whose value is manual records how the sides were taken.
        assertTrue(body.contains("\r\nmanual\r\n"))
    }

    @Test
    fun aStepWithAVideoUploadRecordsAVideoThatGoesUpWithTheSides() = run(
        { StandInVideoRecorder(app, StandInCameraController(app)) },
        VideoCaptureConfig(120_000L, listOf(NextStep.GovernmentId.CaptureFileType.Image, NextStep.GovernmentId.CaptureFileType.Video), listOf(VideoCaptureMethod.Upload), null, false),
    ) {
        server.enqueue(MockResponse().setBody("{}"))
        takeSide(GovernmentIdSelection.IdSide.Front)
        val back = takeSide(GovernmentIdSelection.IdSide.Back)
        // With the sides taken, the page ends its recording and hands the video on.
        val finish = withTimeout(10_000) { renderings.first { (it.rendering as? GovernmentIdWorkflow.Screen.Capture)?.onVideoRecorded != null } }
        back.showRendering(finish.rendering, ViewEnvironment())
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(GovernmentIdWorkflow.Output.Finished, output())
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"data[attributes][video]\"; filename=\"video_recording_") && body.contains("Content-Type: video/*"))
        assertTrue(body.contains("name=\"data[attributes][frontPhoto]\"") && body.contains("name=\"data[attributes][backPhoto]\""))
    }

    @Test
    fun aCameraThatCantTakePhotosEndsTheStepWithACameraError() =
        run({ FallbackCameraController(Camera2PreviewView(app, Robolectric.buildAttributeSet().build())) }) {
            takeSide(GovernmentIdSelection.IdSide.Front)
            val error = (output() as GovernmentIdWorkflow.Output.ErrorResult).error
            assertTrue(error is InternalErrorInfo.CameraErrorInfo)
            // The error ends the step before any upload.
            assertEquals(0, server.requestCount)
        }
}
