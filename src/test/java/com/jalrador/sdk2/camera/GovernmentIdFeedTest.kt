@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the feed is internal to the SDK

package com.jalrador.sdk2.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import com.jalrador.sdk2.camera.analyzers.AnalysisError
import com.jalrador.sdk2.camera.analyzers.AnalysisResult
import com.jalrador.sdk2.camera.analyzers.BrightnessAnalyzer
import com.jalrador.sdk2.camera.analyzers.FrameAnalyzer
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A grey YUV_420_888 camera image of one luma level; luma rows longer than [w] end in zero padding. */
class GreyFrame(private val w: Int, private val h: Int, luma: Int, lumaStride: Int = w) : Image() {
    private val planes = arrayOf(plane(lumaStride * h, lumaStride, luma, w), plane(w * h / 4, w / 2, 128), plane(w * h / 4, w / 2, 128))

    private fun plane(size: Int, stride: Int, value: Int, width: Int = stride): Plane {
        val buffer = ByteBuffer.allocate(size)
        for (i in 0 until size) if (i % stride < width) buffer.put(i, value.toByte())
        return object : Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer() = buffer
        }
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {}
}

/**
 * Camera frames of an ID through the government ID feed: its analyzers' results are combined into
 * one result per frame, with the frame's picture once an ID is detected.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowYuvJpeg::class])
class GovernmentIdFeedTest {
    private val results = MutableSharedFlow<Result<FeedResult>>(replay = 8)
    private val feed = GovernmentIdFeed(results)

    private fun analyse(width: Int = 64, height: Int = 48, luma: Int = 200, rotation: Int = 0): Result<FeedResult> {
        feed.analyzeImage(GreyFrame(width, height, luma), rotation)
        return results.replayCache.last()
    }

    @Test
    fun aDetectedIdFrameComesOutWithItsPictureAndLight() {
        feed.primaryAnalyzers = listOf(BrightnessAnalyzer())
        feed.defaultDetection = FeedResult.Detection(FeedResult.Detection.Facing.FRONT)

        val success = analyse(luma = 200).getOrThrow() as FeedResult.AnalysisSuccess

        assertEquals(64, success.bitmap.width)
        assertEquals(48, success.bitmap.height)
        assertEquals(200 / 255.0, success.exposure!!.luminosity, 0.001)
        assertEquals(FeedResult.Detection.Facing.FRONT, success.detection.facing)
    }

    @Test
    fun framesWithoutAUsableIdFail() {
        val boom = IllegalStateException("analyzer failed")
        val failing = object : FrameAnalyzer {
            override suspend fun analyze(frame: Frame, previewBounds: Rect?) = Result.failure<AnalysisResult>(boom)
        }

        // No analyzer at all.
        assertTrue(analyse().exceptionOrNull() is AnalysisError.NoAnalyzerError)

        // Measured, but nothing detected: a failure that still tells how dark the frame was.
        feed.primaryAnalyzers = listOf(BrightnessAnalyzer())
        val dark = analyse(luma = 20).getOrThrow() as FeedResult.AnalysisFailure
        assertEquals(20 / 255.0, dark.exposure!!.luminosity, 0.001)

        // A secondary analyzer's failure is ignored; a primary one's fails the frame.
        feed.defaultDetection = FeedResult.Detection(FeedResult.Detection.Facing.BACK)
        feed.secondaryAnalyzers = listOf(failing)
        assertTrue(analyse().getOrThrow() is FeedResult.AnalysisSuccess)
        feed.primaryAnalyzers = listOf(failing, BrightnessAnalyzer())
        assertSame(boom, analyse().exceptionOrNull())
    }

    @Test
    fun theLightOfAFrameWithPaddedRowsIsMeasuredOnItsPixelsOnly() {
        feed.primaryAnalyzers = listOf(BrightnessAnalyzer())

        // Each row of 64 pixels is followed by 16 bytes of padding, as camera planes often are.
        feed.analyzeImage(GreyFrame(64, 48, 200, lumaStride = 80), 0)
        val measured = results.replayCache.last().getOrThrow() as FeedResult.AnalysisFailure

        assertEquals(200 / 255.0, measured.exposure!!.luminosity, 0.001)
    }

    @Test
    fun theViewfinderRegionIsMappedOntoASidewaysFrame() {
        val bounds = mutableListOf<Rect?>()
        feed.primaryAnalyzers = listOf(object : FrameAnalyzer {
            override suspend fun analyze(frame: Frame, previewBounds: Rect?): Result<AnalysisResult> {
                bounds += previewBounds
                return Result.success(AnalysisResult.Empty.INSTANCE)
            }
        })
        feed.cropInfo = ViewfinderInfo(region = Rect(10, 20, 110, 70), viewport = Rect(0, 0, 360, 600))

        // A 1280x720 frame turned 90 degrees fills a 360x600 viewport at scale 2, 40 pixels down.
        val result = analyse(width = 1280, height = 720, rotation = 90)

        assertEquals(Rect(80, 20, 180, 220), bounds.single())
        assertTrue(result.getOrThrow() is FeedResult.AnalysisFailure)
    }
}
