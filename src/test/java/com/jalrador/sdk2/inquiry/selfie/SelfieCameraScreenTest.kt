/*
 * Renders SelfieWorkflow with props for a single center pose, pushes one grey frame into the
 * direction feed, and waits until the CameraScreen rendering allows manual capture.
 * SelfieViewFactory turns that rendering into a real view inside a Robolectric activity. A click
 * on the view's capture button then takes a photo through StandInCameraController, and the
 * workflow uploads it through Retrofit to a MockWebServer. The test checks the emitted event, the
 * multipart field name of the upload and where the photo file was written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the view factory is internal to the SDK

package com.jalrador.sdk2.inquiry.selfie

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.jalrador.sdk2.camera.CameraOptions
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.FrameAnalyzer
import com.jalrador.sdk2.camera.GreyFrame
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.ShadowYuvJpeg
import com.jalrador.sdk2.camera.StandInCameraController
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture.PoseType
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen
import com.jalrador.sdk2.inquiry.selfie.network.SelfieStepData
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker
import com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.miroro.sparkdriver.R
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.start
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/**
 * The selfie camera page built by SelfieViewFactory from SelfieWorkflow's rendering: its capture
 * button takes the photo with the camera (the stand-in camera here) and the photo is submitted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvJpeg::class])
class SelfieCameraScreenTest {
    /**
     * Bound to loopback on a free port; Retrofit below uses its URL as the base.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * replay = 1 keeps the last value emitted into the flow, so a collector that subscribes late
     * still receives it.
     */
    private val feed = SelfieDirectionFeed(FrameAnalyzer(), MutableSharedFlow(replay = 1))
    /**
     * Records the step data the workflow produces; read at the end to find the saved photo file.
     */
    private val collected = DataCollector()
    /**
     * The camera factory ignores its three arguments and always returns a StandInCameraController
     * on the application.
     */
    private val workflow = SelfieWorkflow(
        app, LoadingIndicator(), feed,
        Retrofit.Builder().baseUrl(server.url("/")).build().create(SelfieSubmitWorker.Service::class.java), collected,
        cameraStarterFactory = CameraXController.CameraXControllerFactory { _, _, _ -> StandInCameraController(app) },
    )
    /**
     * Only the texts the test relies on are filled in: "Take the photo" is the hint read from the
     * page, and the rest are mostly empty.
     */
    private val strings = SelfieWorkflow.SelfieRenderProps.Strings(
        "Selfie", "", "", "", "Capture", "Take the photo", "Center your face", "", "", "", "", "", "", "", "", "Sending", "",
    )
    /**
     * SelfieMode.CenterOnly with one Center pose; the video config lists only image capture files.
     */
    private val props = SelfieWorkflow.SelfieRenderProps(
        "session-token", "inq_1", "selfie_component", "selfie_step", true, true, "selfie", false, true,
        strings, SelfieMode.CenterOnly, listOf(PoseType.Center), null, null, null, null, null, null, null, null, null,
        VideoCaptureConfig(60_000L, listOf(NextStep.Selfie.CaptureFileType.Image), emptyList(), null, false),
        NextStep.Selfie.AssetConfig(),
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun cameraPagePhotoIsSubmitted() = runBlocking {
        // The permission is granted before the run, so the workflow can reach the camera without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val job = Job()
        try {
            val outputs = Channel<SelfieWorkflow.SelfieEvent>(Channel.UNLIMITED)
            // this + job puts the workflow's coroutines under their own Job, which finally cancels
            // even when an assertion fails.
            val renderings = renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }
            // One 64 by 48 frame; the test then waits for the manual-capture rendering.
            feed.analyzeImage(GreyFrame(64, 48, 120), 0)
            val manual = withTimeout(10_000) {
                renderings.first { (it.rendering as? Screen.CameraScreen)?.manualCaptureEnabled == true }
            }.rendering as Screen.CameraScreen

            // setup brings the activity to resumed, so the view can be attached and started.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val environment = ViewEnvironment()
            // The view is built from the rendering taken above, so its capture button acts on that
            // rendering.
            val view = SelfieViewFactory(CameraOptions(), feed).buildView(manual, environment, activity, null)
            activity.setContentView(view)
            // start binds the rendering to the view, so the hint text is in place right after.
            view.start()
            assertEquals("Take the photo", view.findViewById<TextView>(R.id.hint_message).text)

            // Queued before the click, so the upload gets an empty JSON body back.
            server.enqueue(MockResponse().setBody("{}"))
            view.findViewById<TextView>(R.id.button).performClick()
            // Idling the main looper runs the work the click posted before the test waits for the
            // output.
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(SelfieWorkflow.SelfieEvent.SelfieEventDone, withTimeout(10_000) { outputs.receive() })
            // takeRequest returns the upload, whose multipart body must name the center photo
            // field.
            assertTrue(server.takeRequest().body.readUtf8().contains("name=\"data[attributes][fields][selfie][center_photo]\""))
            // single() also asserts that exactly one step was recorded; its center capture path is
            // the file the camera wrote.
            val photo = File((collected.steps.single() as SelfieStepData).centerCapture!!.filePath)
            // The photo is expected directly in the app's cache directory, with the pi2_capture
            // prefix.
            assertTrue(photo.name.startsWith("pi2_capture") && photo.parentFile == app.cacheDir)
        } finally {
            job.cancel()
        }
    }
}
