/*
 * Passes frames through GovernmentIdFeed to a GovernmentIdAnalyzeWorker for the back side and
 * collects what worker.run() emits. captures() swaps in a stub analyzer whose result is set per
 * frame and pushes one 64x48 grey frame per result. It cancels the collection afterwards, so each
 * test sees only what its own frames produced: a Ready capture, nothing, or a failure passed
 * through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the feed and worker are internal to the SDK

package com.jalrador.sdk2.inquiry.governmentid

import android.graphics.BitmapFactory
import android.graphics.Rect
import com.jalrador.sdk2.camera.FeedResult
import com.jalrador.sdk2.camera.Frame as CameraFrame
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.GreyFrame
import com.jalrador.sdk2.camera.ImageIdMetadata
import com.jalrador.sdk2.camera.ShadowYuvJpeg
import com.jalrador.sdk2.camera.analyzers.AnalysisResult
import com.jalrador.sdk2.camera.analyzers.BrightnessAnalyzer
import com.jalrador.sdk2.camera.analyzers.FrameAnalyzer
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * ID frames from the camera feed through the analyze worker of an ID side: a detected frame is
 * saved as the side's capture, ready to upload.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvJpeg::class])
class GovernmentIdAnalyzeWorkerTest {
    /**
     * An extraBufferCapacity of 8 lets the feed emit without suspending while the worker is busy.
     */
    private val feed = GovernmentIdFeed(MutableSharedFlow(extraBufferCapacity = 8))
    private val worker = GovernmentIdAnalyzeWorker(
        RuntimeEnvironment.getApplication(), feed, GovernmentIdSelection.IdSide.Back, "dl"
    )

    init {
        // The Ready capture's BACK facing comes from this default detection.
        feed.defaultDetection = FeedResult.Detection(FeedResult.Detection.Facing.BACK)
        feed.primaryAnalyzers = listOf(BrightnessAnalyzer())
    }

    /** Runs the worker while each analyzer result, one per frame, comes through the feed. */
    private fun captures(frames: List<Result<AnalysisResult>>): List<Result<CaptureSetup>> = runBlocking {
        // The stub analyzer reads this on each frame; it is updated just before the frame is
        // pushed.
        var next: Result<AnalysisResult> = frames.first()
        feed.primaryAnalyzers = listOf(BrightnessAnalyzer(), object : FrameAnalyzer {
            override suspend fun analyze(frame: CameraFrame, previewBounds: Rect?) = next
        })
        val out = mutableListOf<Result<CaptureSetup>>()
        // The following yield() lets this collector subscribe before the first frame, since
        // everything runs on runBlocking's one thread.
        val job = launch { worker.run().collect { out += it } }
        yield()
        frames.forEach {
            next = it
            feed.analyzeImage(GreyFrame(64, 48, 150), 0)
            // Three yields give the feed and the worker turns to handle the frame before the next
            // result is set.
            repeat(3) { yield() }
        }
        // The job is cancelled because run() keeps collecting, and runBlocking would otherwise
        // wait for it.
        job.cancel()
        out
    }

    private fun text(length: Int) = Result.success<AnalysisResult>(AnalysisResult.Metrics(ImageIdMetadata("x".repeat(length))))

    @Test
    fun aDetectedFrameIsSavedAsTheSidesCapture() {
        val ready = captures(listOf(Result.success(AnalysisResult.Exposure(null))))
            .single().getOrThrow() as CaptureSetup.Ready

        // The single frame is written to a file that decodes back to the 64x48 size of the pushed
        // frame.
        val file = File(ready.frames.single().absoluteFilePath)
        assertTrue(file.exists())
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(64, saved.width)
        assertEquals(48, saved.height)
        assertEquals(CaptureSetup.Facing.BACK, ready.facing)
        assertEquals(CaptureSetup.Mode.AUTO, ready.captureMode)
        assertEquals("dl", ready.idClassKey)
    }

    @Test
    fun framesWithTextAreCapturedOnlyOnceTheTextIsSteadyAndFailuresPassThrough() {
        // Three frames are needed; 100/120/80 and the windows after it vary too much, 100/102/98 not.
        val steady = captures(listOf(text(100), text(120), text(80), text(100), text(102), text(98)))
        // Only the last window is steady, so six frames give one capture, and the unsteady windows
        // emit nothing.
        assertEquals(1, steady.size)
        assertTrue(steady.single().getOrThrow() is CaptureSetup.Ready)

        val boom = IllegalStateException("analysis failed")
        // A failing analyzer result reaches the output as the same exception instance.
        assertSame(boom, captures(listOf(Result.failure(boom))).single().exceptionOrNull())
    }
}
