/*
 * Drives the SDK's government ID workflow end to end under Robolectric, and checks the ID configs
 * built from the server's ID classes. Each test builds props that hold one US driver's licence and
 * renders the workflow in a job that is cancelled afterwards. It waits on the rendering StateFlow
 * for each screen, then calls that screen's callbacks. Captures come from frames fed to a
 * GovernmentIdFeed whose detection the test sets, and uploads go to a MockWebServer whose queued
 * answers and recorded requests the tests check. Camera permission is granted when each test
 * instance is built, so a test that needs it denied must deny it before selecting an ID.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the workflow and the camera feed are internal to the SDK

package com.jalrador.sdk2.inquiry.governmentid

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.jalrador.sdk2.camera.FeedResult
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.GreyFrame
import com.jalrador.sdk2.camera.ScanRule
import com.jalrador.sdk2.camera.ShadowYuvJpeg
import com.jalrador.sdk2.camera.analyzers.BrightnessAnalyzer
import com.jalrador.sdk2.camera.stats.CameraStatsSource
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdApi
import com.jalrador.sdk2.inquiry.governmentid.network.NetworkDependencies
import com.jalrador.sdk2.inquiry.governmentid.network.NetworkFactory
import com.jalrador.sdk2.inquiry.governmentid.network.SubmissionPayload
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.launchers.ActivityLauncher
import com.jalrador.sdk2.inquiry.launchers.PermissionResultCallback
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.permissions.CheckRequestPermissionRationaleStateView
import com.jalrador.sdk2.inquiry.permissions.PermissionRationaleRendering
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorker
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.shared.image.ImageHelper
import com.jalrador.sdk2.inquiry.shared.ui.ValueHolder
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.squareup.workflow1.RenderingAndSnapshot
import com.squareup.workflow1.renderWorkflowIn
import java.io.File
import java.net.InetAddress
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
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
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit

/** The permission requests of the SDK, with a launcher no activity has registered (the tests grant or deny beforehand). */
@Suppress("UNCHECKED_CAST")
internal fun permissionRequests(context: Context) = PermissionRequestWorkflow(
    context,
    PermissionRequestWorker.PermissionWorkerProps(
        context, ActivityLauncher(ActivityResultContracts.RequestPermission(), PermissionResultCallback() as ActivityResultCallback<Boolean>),
    ),
)

/** The SDK's government-ID uploads to the inquiry API behind [retrofit], with no camera stats. */
internal fun uploadsTo(app: Context, retrofit: Retrofit, collected: DataCollector = DataCollector()) = NetworkFactory(
    NetworkDependencies(
        Provider { app },
        Provider { retrofit.create(GovernmentIdApi::class.java) },
        Provider { collected },
        Provider { FallbackModeController(retrofit.create(NetworkClient::class.java)) },
        Provider { ImageHelper() },
        Provider { NoStats },
    ),
)

/**
 * Camera stats source that does nothing on start, pause and reset, and reports stats built from
 * 0.0; every NetworkFactory made by uploadsTo gets it.
 */
private object NoStats : CameraStatsSource {
    override fun start() = Unit
    override fun getStats() = CameraStatsSource.CameraStats(0.0)
    override fun pause() = Unit
    override fun reset() = Unit
}

/**
 * The government ID step run by the SDK's GovernmentIdWorkflow: an ID type is picked, its sides
 * are captured from the camera feed (or by hand) in turn, and the captures are uploaded to the
 * inquiry API, a MockWebServer on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvJpeg::class])
class GovernmentIdWorkflowTest {
    /**
     * Started while the instance is built, on the loopback address with port 0 so the system picks
     * a free port; it must be running before the Retrofit base URL below reads its URL.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * The base URL is the mock server's root, so every API path the uploads call lands on it.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()
    /**
     * Shared with the uploads, so the test can read the submission payload the workflow records.
     */
    private val collected = DataCollector()
    /**
     * With extraBufferCapacity 8, up to 8 emissions go into the buffer without suspending while no
     * collector keeps up; the feed's primary analyzers are replaced by a single
     * BrightnessAnalyzer.
     */
    private val feed = GovernmentIdFeed(MutableSharedFlow(extraBufferCapacity = 8)).apply {
        primaryAnalyzers = listOf(BrightnessAnalyzer())
    }
    private val app = RuntimeEnvironment.getApplication()
    private val uploads = uploadsTo(app, retrofit, collected)
    /**
     * Built from the fields above; JUnit makes a new instance for each test, so the server, feed
     * and collector are fresh in every test.
     */
    private val workflow = GovernmentIdWorkflow(app, feed, uploads, permissionRequests(app))

    /**
     * Runs after the field initializers; a test that denies the permission overrides this grant
     * for its own instance.
     */
    init {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Driver's licence for the US with front and back sides; delay becomes the manual capture
     * delay in ms, which holds back the capture button. create returns null for ids it drops, and
     * a dl with these two sides is kept, so !! holds.
     */
    private fun driverLicense(delay: Long) =
        IdConfigFactory.create(Id("dl", listOf("front", "back")), "US", delay)!!

    @After
    fun stop() = server.shutdown()

    /**
     * Holds a running workflow's renderings and the outputs that the run helper forwards.
     */
    private class Run(val renderings: StateFlow<RenderingAndSnapshot<Any>>, val outputs: Channel<GovernmentIdWorkflow.Output>) {
        val screen get() = renderings.value.rendering

        // Returns the first rendering of the type that passes test, starting with the current
        // value. A StateFlow keeps only its latest value, so a rendering replaced before the
        // collector sees it is skipped and predicates must match a screen that stays. Fails with a
        // timeout after 10 s.
        suspend fun <T : Any> await(type: Class<T>, test: (T) -> Boolean = { true }): T = withTimeout(10_000) {
            type.cast(renderings.first { type.isInstance(it.rendering) && test(type.cast(it.rendering)) }.rendering)
        }

        // A capture screen for the other side, or one with the camera not yet allowed, does not
        // count.
        suspend fun capture(side: GovernmentIdSelection.IdSide) =
            await(GovernmentIdWorkflow.Screen.Capture::class.java) { it.side == side && it.cameraAllowed }
    }

    /**
     * Renders the workflow in its own Job rather than as a child of runBlocking, and cancels that
     * job in finally so the workflow stops even when the block fails an assertion.
     */
    private fun run(delay: Long, skipReview: Boolean = false, block: suspend Run.() -> Unit) = runBlocking {
        val job = Job()
        // Unlimited, so sending an output never suspends the workflow runtime while the test is
        // not receiving.
        val outputs = Channel<GovernmentIdWorkflow.Output>(Channel.UNLIMITED)
        // The driver's licence is the only ID offered; the session token becomes the upload's
        // Authorization header, inq_1 the inquiry in the transition path and gov_id the recorded
        // step name.
        val props = GovernmentIdWorkflow.Props("session-token", "US", listOf(driverLicense(delay)), "inq_1", "gov_id", backStepEnabled = true, cancelButtonEnabled = true, styles = null, shouldSkipReviewScreen = skipReview)
        try {
            // The props never change; each output the workflow emits is sent on to the channel.
            Run(renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }, outputs).block()
        } finally {
            job.cancel()
        }
    }

    /** Shows frames of an ID facing [facing] to the camera until the capture screen moves on. */
    private suspend fun Run.showId(facing: FeedResult.Detection.Facing) {
        // Sets the detection the feed reports for the frames sent below.
        feed.defaultDetection = FeedResult.Detection(facing)
        // Compared by identity, so any new rendering object ends the loop, even a re-render of the
        // same capture screen.
        val shown = screen
        while (screen === shown) {
            // The same synthetic grey frame each time, with timestamp 0.
            feed.analyzeImage(GreyFrame(64, 48, 200), 0)
            // The workflow's coroutines run on runBlocking's thread, so this pause lets them act
            // on the frame.
            delay(20)
        }
    }

    @Test
    fun capturedIdIsUploaded() = run(delay = 60_000) {
        val select = await(ButtonState.Rendering::class.java)
        assertEquals(listOf("dl"), select.items.map { it.idConfig.className })
        // The single upload answer is queued up front; the server answers requests in queue order.
        server.enqueue(MockResponse().setBody("{}"))
        select.onItemSelected(select.items.single().idConfig)

        // Each captured side is reviewed: a retake captures it again (its photo is dropped), an accept goes on.
        capture(GovernmentIdSelection.IdSide.Front)
        // Frames showing the front make the feed capture the front side and bring up its review.
        showId(FeedResult.Detection.Facing.FRONT)
        val retaken = await(ButtonState.ReviewModel::class.java)
        retaken.onRetry()
        capture(GovernmentIdSelection.IdSide.Front)
        assertFalse(File(retaken.imagePath).exists())
        showId(FeedResult.Detection.Facing.FRONT)
        await(ButtonState.ReviewModel::class.java).onAccept()
        // The back of the US licence is read by barcode, so its capture screen carries the Barcode
        // overlay.
        assertEquals(ButtonState.Overlay.Barcode, capture(GovernmentIdSelection.IdSide.Back).overlay)
        showId(FeedResult.Detection.Facing.BACK)
        // The review's countryCode holds the side under review, here Back.
        assertEquals(GovernmentIdSelection.IdSide.Back, await(ButtonState.ReviewModel::class.java).countryCode)
        // Nothing is uploaded until the last side is accepted.
        assertEquals(0, server.requestCount)
        (screen as ButtonState.ReviewModel).onAccept()

        // Accepting the last side uploads both sides, and the step then ends with Finished.
        assertSame(GovernmentIdWorkflow.Output.Finished, withTimeout(10_000) { outputs.receive() })
        // The one request is the transition of inquiry inq_1, with the session token as its
        // Authorization header.
        val request = server.takeRequest()
        assertEquals("/api/internal/verify/v1/inquiries/inq_1/transition", request.path)
        assertEquals("session-token", request.getHeader("Authorization"))
        val body = request.body.readUtf8()
        // Multipart form: idClass carries dl, and the front and back photos go in as data
        // attributes.
        assertTrue(body.contains("name=\"data[attributes][idClass]\"") && body.contains("\r\ndl\r\n"))
        assertTrue(body.contains("name=\"data[attributes][frontPhoto]\"") && body.contains("name=\"data[attributes][backPhoto]\""))
        // One part has the value auto; in this test both sides came from the feed and not from the
        // capture button.
        assertTrue(body.contains("\r\nauto\r\n"))
        // The captures were kept with the inquiry's data; their files are gone once uploaded.
        val payload = collected.steps.single() as SubmissionPayload
        assertEquals("gov_id", payload.stepName)
        // One Ready capture per side, in the order taken: front, then back.
        assertEquals(listOf(CaptureSetup.Facing.FRONT, CaptureSetup.Facing.BACK), payload.items.map { (it as CaptureSetup.Ready).facing })
        // frames() of each capture lists its files; none is left after the upload.
        assertFalse(payload.items.flatMap { it.frames() }.any { File(it.absoluteFilePath).exists() })
    }

    @Test
    fun sidesGoFrontThenBackByHandAndBackStepsReturn() = run(delay = 50, skipReview = true) {
        val select = await(ButtonState.Rendering::class.java)
        select.onItemSelected(select.items.single().idConfig)
        // The capture button shows only once the side's delay has passed.
        assertFalse(capture(GovernmentIdSelection.IdSide.Front).manualCaptureEnabled)
        val front = await(GovernmentIdWorkflow.Screen.Capture::class.java) { it.manualCaptureEnabled }
        // Manual capture takes a file; the test hands it a fresh, empty temp file.
        front.onManualCapture.invoke(File.createTempFile("front", ".jpg"))

        // Back from the back side returns to front capture, and back from the front returns to the
        // ID selection.
        capture(GovernmentIdSelection.IdSide.Back).onBack.invoke()
        capture(GovernmentIdSelection.IdSide.Front).onBack.invoke()
        // The selection's primary action leaves the step with Output.Back.
        await(ButtonState.Rendering::class.java).primaryAction()
        assertSame(GovernmentIdWorkflow.Output.Back, withTimeout(10_000) { outputs.receive() })
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aDeclinedCameraPermissionReturnsToTheSelection() = run(delay = 50) {
        // Overrides the grant made in init, for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val select = await(ButtonState.Rendering::class.java)
        select.onItemSelected(select.items.single().idConfig)

        // The camera permission is asked for before the camera starts; declined on its rationale page, the selection shows again.
        (await(ValueHolder::class.java) { it.value is CheckRequestPermissionRationaleStateView }.value as CheckRequestPermissionRationaleStateView).callback(true)
        (await(ValueHolder::class.java) { it.value is PermissionRationaleRendering }.value as PermissionRationaleRendering).onCancelClicked()
        await(ButtonState.Rendering::class.java)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun idClassesBecomeCapturePagesByTheirConfig() {
        // Builds a pp id with one side and, when given, one capture page config for that side.
        val side = { name: String, config: CapturePageConfig? -> Id("pp", listOf(name), config?.let { listOf(it) }) }
        // Creates the id for DE with a 500 ms delay and returns its only capture page, or null
        // when the id is dropped.
        val page = { id: Id -> IdConfigFactory.create(id, "DE", 500)?.capturePages?.single() }

        // Known classes take their icon and overlay from the class; the US licence back reads a barcode.
        val license = driverLicense(500)
        assertEquals(IdIcon.Card, license.icon)
        // Pages follow the order of the sides: the front gets FaceWithText, the back gets Barcode.
        assertEquals(listOf(ButtonState.Overlay.FaceWithText, ButtonState.Overlay.Barcode), license.capturePages.map { it.overlay })
        // pp, visa and rp map to the Flag, World and House icons.
        assertEquals(IdIcon.Flag, IdConfigFactory.create(Id("pp", listOf("front")), "DE", 0)!!.icon)
        assertEquals(IdIcon.World, IdConfigFactory.create(Id("visa", listOf("front")), "DE", 0)!!.icon)
        assertEquals(IdIcon.House, IdConfigFactory.create(Id("rp", listOf("front")), "DE", 0)!!.icon)

        // An unknown class is kept only when the server brings its icon; an unknown side drops the id.
        assertEquals(null, IdConfigFactory.create(Id("xyz", listOf("front")), "DE", 0))
        // A dynamic id with an icon from the server takes that icon.
        assertEquals(IdIcon.House, IdConfigFactory.create(Id("xyz", listOf("front"), isDynamicGovId = true, icon = Id.IdIcon(Id.IdLocalIcon.HOUSE)), "DE", 0)!!.icon)
        assertEquals(null, page(side("top", null)))

        // Default rules and timing; a configured rule set and overlay win; a page that can't be captured drops the id.
        val passport = page(side("front", null))!!
        // With no page config, a passport front gets the Mrz overlay, a single FrontRule(false)
        // and a timing built from the 500 ms delay passed to create.
        assertEquals(ButtonState.Overlay.Mrz, passport.overlay)
        assertEquals(listOf(ScanRule.FrontRule(false)), passport.captureRequirement.ruleSet.rules)
        assertEquals(GovernmentIdSelection.CaptureTiming(true, 500), passport.captureTiming)
        val mrz = CapturePageConfig.Rule(CapturePageConfig.RuleType.PASSPORT_MRZ, true)
        // Two auto capture rule sets, the first holding a rule with no type; the requirement keeps
        // only the MRZ rule, the 9 ms manual delay replaces 500, and the overlay fallback gives
        // CornersOnly.
        val configured = page(side("front", CapturePageConfig("front",
            CapturePageConfig.AutoCaptureConfig(listOf(CapturePageConfig.RuleSet(listOf(CapturePageConfig.Rule(null, true), mrz)), CapturePageConfig.RuleSet(listOf(mrz)))),
            CapturePageConfig.ManualCaptureConfig(delayMs = 9),
            CapturePageConfig.Overlay(overlayFallback = CapturePageConfig.OverlayLocalIcon.CORNERS_ONLY))))!!
        assertEquals(listOf(ScanRule.MrzRule(true)), configured.captureRequirement.ruleSet.rules)
        assertEquals(GovernmentIdSelection.CaptureTiming(true, 9), configured.captureTiming)
        assertEquals(ButtonState.Overlay.CornersOnly, configured.overlay)
        // A page with manual capture disabled and no auto capture config can't be captured, so the
        // whole id is dropped.
        assertEquals(null, page(side("passport_signature", CapturePageConfig("passport_signature",
            manualCaptureConfig = CapturePageConfig.ManualCaptureConfig(isEnabled = false)))))
    }
}
