/*
 * Runs SelfieWorkflow without views through renderWorkflowIn and drives it through its renderings.
 * Each test waits for a given Screen type, calls that screen's callbacks as a page would, and
 * reads the workflow's SelfieEvent outputs from a channel. Uploads go through Retrofit to the
 * MockWebServer, so a test queues a response for the upload it expects and then inspects the
 * recorded request. Camera permission is either granted in the shadow application before the run
 * or answered through the rationale renderings and PermissionResultCallback. Run bundles the
 * renderings with the outputs, and run builds the props for each test and cancels the workflow's
 * Job afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the workflow's constructor takes the SDK's internal permission request

package com.jalrador.sdk2.inquiry.selfie

import android.Manifest
import com.jalrador.sdk2.camera.FrameAnalyzer
import com.jalrador.sdk2.camera.GreyFrame
import com.jalrador.sdk2.camera.NoSuitableCameraError
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.ShadowYuvJpeg
import com.jalrador.sdk2.inquiry.internal.network.ApiConfig
import com.jalrador.sdk2.inquiry.launchers.PermissionResultCallback
import com.jalrador.sdk2.inquiry.launchers.PermissionResultFlow
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.permissions.CheckRequestPermissionRationaleStateView
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture.PoseType
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.network.SelfieStepData
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.shared.ui.ValueHolder
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/**
 * A selfie step run by the SDK's SelfieWorkflow: camera frames go through the direction feed (face
 * detection is a stand-in that passes none, so poses are taken by hand after a countdown), the
 * taken images are submitted to the inquiry API (a MockWebServer on loopback) and the step ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvJpeg::class])
class SelfieWorkflowTest {
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * The session token is expected back as the upload's Authorization header, and the base URL is
     * the local server.
     */
    private val apiConfig = ApiConfig("session-token", server.url("/").toString())
    /**
     * replay = 1 keeps the last value emitted into the flow, so a collector that subscribes late
     * still receives it.
     */
    private val feed = SelfieDirectionFeed(FrameAnalyzer(), MutableSharedFlow(replay = 1))
    private val collected = DataCollector()
    private val loading = LoadingIndicator()
    /**
     * No camera factory is given. The tests never build a view and take their photos by calling
     * the screens' callbacks with files they write themselves.
     */
    private val workflow = SelfieWorkflow(
        RuntimeEnvironment.getApplication(), loading, feed,
        Retrofit.Builder().baseUrl(apiConfig.baseUrl).build().create(SelfieSubmitWorker.Service::class.java), collected,
    )
    /**
     * Texts in the order Strings takes them. The tests read "Center your face", "Take the photo",
     * "Look left", "Look right" and "Sending" back from renderings.
     */
    private val strings = SelfieWorkflow.SelfieRenderProps.Strings(
        "Selfie", "Take a selfie", "", "Start", "Capture", "Take the photo", "Center your face", "Too close",
        "Too far", "One face only", "Whole face", "Look straight", "Look left", "Look right", "Hold still", "Sending", "Wait",
    )

    /**
     * skipPrompt = false makes the run open on the InstructionsScreen; with true the tests go
     * straight to the camera or permission check.
     */
    private fun props(poses: List<PoseType>, skipPrompt: Boolean) = SelfieWorkflow.SelfieRenderProps(
        apiConfig.sessionToken, "inq_1", "selfie_component", "selfie_step", true, true, "selfie", false, skipPrompt,
        strings, SelfieMode.ConfigurablePoses, poses, null, null, null, null, null, null, null, null, null,
        VideoCaptureConfig(60_000L, listOf(NextStep.Selfie.CaptureFileType.Image), emptyList(), null, false),
        NextStep.Selfie.AssetConfig(),
    )

    /**
     * A three-byte temp file; the tests only check that its path is recorded and uploaded.
     */
    private fun photo() = File.createTempFile("selfie", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    @After
    fun stop() = server.shutdown()

    /**
     * The renderings are a StateFlow, so first sees the current rendering as well as later ones;
     * outputs is the unlimited event channel.
     */
    private class Run(val renderings: StateFlow<RenderingAndSnapshot<Any>>, val outputs: Channel<SelfieEvent>) {
        // Waits up to 10 s for the first rendering of type S that passes the test. reified lets
        // the as? S check work at run time.
        suspend inline fun <reified S : Screen> await(crossinline test: (S) -> Boolean = { true }): S = withTimeout(10_000) {
            renderings.first { (it.rendering as? S)?.let(test) ?: false }.rendering as S
        }

        suspend fun output() = withTimeout(10_000) { outputs.receive() }

        /** The permission request's rationale check (the page asks the system whether to explain the permission). */
        suspend fun permissionCheck(permanent: Boolean) = withTimeout(10_000) {
            // Unwraps the ValueHolder and matches only the check with the requested permanent
            // flag, which tells the first check from the one after a denial.
            renderings.first { (it.rendering.let { r -> (r as? ValueHolder)?.value } as? CheckRequestPermissionRationaleStateView)?.isPermanentPermissionRejectionCheck == permanent }
        }.let { (it.rendering as ValueHolder).value as CheckRequestPermissionRationaleStateView }

        /** The user answers the system's permission dialog. */
        suspend fun answerPermissionDialog(granted: Boolean) {
            // Answering false to the first rationale check lets the workflow go on to the system
            // request.
            permissionCheck(permanent = false).callback(false)
            // Waits until the workflow subscribes to PermissionResultFlow, so the answer sent
            // below has a subscriber to reach.
            withTimeout(10_000) { PermissionResultFlow.permissionSharedFlow.subscriptionCount.first { it > 0 } }
            // Granted in the shadow before the answer is sent, so any permission check the
            // workflow makes afterwards agrees with it.
            if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            // Sends the user's answer as the activity's result launcher would.
            PermissionResultCallback().onActivityResult(granted)
        }
    }

    /**
     * granted = false leaves the permission ungranted so the workflow must ask. When video is
     * given, it replaces the props' video config.
     */
    private fun run(poses: List<PoseType>, skipPrompt: Boolean = true, granted: Boolean = true, video: VideoCaptureConfig? = null, block: suspend Run.() -> Unit) = runBlocking {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val job = Job()
        val outputs = Channel<SelfieEvent>(Channel.UNLIMITED)
        try {
            val props = props(poses, skipPrompt).let { props -> video?.let { props.copy(videoCaptureConfig = it) } ?: props }
            // The Job belongs to this run only, so cancelling it in finally stops the workflow
            // even when block throws.
            Run(renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }, outputs).block()
        } finally {
            job.cancel()
        }
    }

    @Test
    fun selfieIsTakenAndSubmitted() = run(listOf(PoseType.Center), skipPrompt = false) {
        // skipPrompt = false opens on the instructions, and onStart moves on to the camera.
        await<Screen.InstructionsScreen>().onStart()
        assertEquals("Center your face", await<Screen.CameraScreen>().hint)

        // A camera frame: faces can't be checked here, so a countdown leads to the manual capture.
        feed.analyzeImage(GreyFrame(64, 48, 120), 0)
        // The frame starts a countdown from 3; after it the screen switches to manual capture with
        // its own hint.
        assertEquals(3, await<Screen.CameraScreen> { it.countDown == 3 }.countDown)
        val manual = await<Screen.CameraScreen> { it.manualCaptureEnabled }
        assertEquals("Take the photo", manual.hint)

        // Queued before the capture, so the upload gets an empty JSON body back.
        server.enqueue(MockResponse().setBody("{}"))
        val path = photo()
        manual.onPhotoCaptured(path)
        // "Sending" is the loading title shown while the upload runs.
        assertEquals("Sending", await<Screen.LoadingScreen>().title)
        assertSame(SelfieEvent.SelfieEventDone, output())

        val request = server.takeRequest()
        // The upload is the inquiry's transition call, authorized with the props' session token.
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", request.path)
        assertEquals("session-token", request.getHeader("Authorization"))
        assertTrue(request.body.readUtf8().contains("name=\"data[attributes][fields][selfie][center_photo]\""))
        val step = collected.steps.single() as SelfieStepData
        // The recorded capture is marked Manual and keeps the path of the test's own file.
        assertEquals(SelfieCapture.CaptureMethod.Manual to path, step.centerCapture!!.let { it.captureMethod to it.filePath })
    }

    @Test
    fun cameraPermissionIsAskedForBeforeTheCameraStarts() = run(listOf(PoseType.Center), granted = false) {
        // Without a grant the run starts at the permission check, so the user answers before any
        // camera screen appears.
        answerPermissionDialog(granted = true)
        server.enqueue(MockResponse().setBody("{}"))
        await<Screen.CameraScreen>().onPhotoCaptured(photo())
        assertSame(SelfieEvent.SelfieEventDone, output())
        // Once the permission is granted, the usual capture and upload follow.
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", server.takeRequest().path)
    }

    @Test
    fun aDeniedCameraPermissionReturnsToThePrompt() = run(listOf(PoseType.Center), skipPrompt = false, granted = false) {
        await<Screen.InstructionsScreen>().onStart()
        // The user denies in the system dialog.
        answerPermissionDialog(granted = false)
        // The system would still explain the permission: the denial stands.
        permissionCheck(permanent = true).callback(true)
        // After the standing denial the workflow is back on the instructions.
        await<Screen.InstructionsScreen>()
        // tryReceive fails on an empty channel, so no event was emitted and the step did not end.
        assertTrue(outputs.tryReceive().isFailure)
    }

    @Test
    fun posesAreTakenInTheirOrderWithTheirDirections() = run(listOf(PoseType.Center, PoseType.Left, PoseType.Right)) {
        // After each pose the taken pose is shown, then a countdown leads to the next one.
        val hints = listOf(PoseType.Center, PoseType.Left, PoseType.Right).map { pose ->
            if (pose != PoseType.Center) await<Screen.CameraScreen> { it.pose == pose && it.countDown == 3 }
            // Waits for this pose's screen with no countdown running before capturing.
            val screen = await<Screen.CameraScreen> { it.pose == pose && it.countDown == null }
            screen.onPhotoCaptured(photo())
            screen.hint
        }
        // Each pose's screen carries its own hint, collected here in pose order.
        assertEquals(listOf("Center your face", "Look left", "Look right"), hints)
        // MockWebServer holds a request until a response is queued, so queuing after the captures
        // still answers the upload.
        server.enqueue(MockResponse().setBody("{}"))
        assertSame(SelfieEvent.SelfieEventDone, output())
        val body = server.takeRequest().body.readUtf8()
        // Takes the pose name of each photo field in body order; for example,
        // fields][selfie][left_photo gives left.
        val parts = Regex("fields\\]\\[selfie\\]\\[(\\w+)_photo").findAll(body).map { it.groupValues[1] }.toList()
        assertEquals(listOf("center", "left", "right"), parts)
    }

    @Test
    fun aVideoSelfieStepRecordsAndUploadsTheVideoWithTheSelfie() = run(
        listOf(PoseType.Center),
        video = VideoCaptureConfig(60_000L, listOf(NextStep.Selfie.CaptureFileType.Image, NextStep.Selfie.CaptureFileType.Video), listOf(VideoCaptureMethod.Upload), null, false),
    ) {
        server.enqueue(MockResponse().setBody("{}"))
        val camera = await<Screen.CameraScreen>()
        // Listing the Upload video method makes the camera screen report VideoMode.Upload.
        assertEquals(VideoMode.Upload, camera.videoMode)
        camera.onPhotoCaptured(photo())
        // With the poses taken, the page is asked to end its recording and hand the video on.
        val video = File.createTempFile("video_recording_", ".mp4").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        // onVideoRecorded is offered only after the photo; calling it with the file lets the step
        // upload and end.
        await<Screen.CameraScreen> { it.onVideoRecorded != null }.onVideoRecorded!!(video)
        assertSame(SelfieEvent.SelfieEventDone, output())
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"data[attributes][fields][selfie][video]\"; filename=\"${video.name}\"") && body.contains("Content-Type: video/*"))
        assertTrue(body.contains("name=\"data[attributes][fields][selfie][center_photo]\""))
    }

    @Test
    fun backReturnsToThePromptThenLeavesTheStep() = run(listOf(PoseType.Center), skipPrompt = false) {
        await<Screen.InstructionsScreen>().onStart()
        // Back from the camera returns to the instructions without an output; otherwise the next
        // output() would not be SelfieEventBack.
        await<Screen.CameraScreen>().onBack()
        // Back on the instructions leaves the step backwards.
        await<Screen.InstructionsScreen>().onBack()
        assertSame(SelfieEvent.SelfieEventBack, output())
        // The workflow stays on the instructions after emitting Back, and Cancel there emits
        // SelfieEventNext.
        await<Screen.InstructionsScreen>().onCancel()
        assertSame(SelfieEvent.SelfieEventNext, output())
    }

    @Test
    fun cameraAndServerFailuresEndTheStepWithTheirError() {
        run(listOf(PoseType.Center)) {
            // A camera error is reported as CameraErrorInfo.
            await<Screen.CameraScreen>().onError(NoSuitableCameraError())
            assertTrue((output() as SelfieEvent.SelfieEventError).errorInfo is InternalErrorInfo.CameraErrorInfo)
        }
        run(listOf(PoseType.Center)) {
            // A 500 from the upload ends the step with NetworkErrorInfo carrying that code.
            server.enqueue(MockResponse().setResponseCode(500))
            await<Screen.CameraScreen>().onPhotoCaptured(photo())
            val error = (output() as SelfieEvent.SelfieEventError).errorInfo as InternalErrorInfo.NetworkErrorInfo
            assertEquals(500, error.code)
        }
    }
}
