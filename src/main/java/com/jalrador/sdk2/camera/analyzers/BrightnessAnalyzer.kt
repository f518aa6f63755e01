/*
 * Measures the light of a frame inside the preview bounds from its first plane: the mean level,
 * the spread, and the range between the 1st and 99th percentiles. analyze picks the plane and the
 * rectangle, then measureLumaIn makes two passes over the rows. Each pass copies one row of the
 * rectangle at a time into the shared buffer, first to sum and build a 256-bin histogram, then to
 * add up squared deviations. A missing plane, a zero-size image or a row wider than the buffer
 * gives AnalysisResult.Empty.
 */
package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import android.util.Size
import com.jalrador.sdk2.camera.Frame
import com.jalrador.sdk2.camera.ImageLightCondition
import java.nio.ByteBuffer
import kotlin.math.floor
import kotlin.math.sqrt

class BrightnessAnalyzer : FrameAnalyzer {
    val buffer = ByteArray(32 * 1024)

    init {
        Size(0, 0)
    }

    override suspend fun analyze(frame: Frame, previewBounds: Rect?): Result<AnalysisResult> {
        val width = frame.image.width
        val height = frame.image.height
        val layer = frame.image.planes?.get(0) ?: return Result.success(AnalysisResult.Empty.INSTANCE)
        // Without preview bounds, the whole frame is measured.
        val previewRect = previewBounds ?: Rect(0, 0, width, height)

        val luma = measureLumaIn(width, height, layer.rowStride, layer.buffer, previewRect)
            ?: return Result.success(AnalysisResult.Empty.INSTANCE)
        return Result.success(AnalysisResult.Exposure(luma))
    }

    private fun measureLumaIn(width: Int, height: Int, rowStride: Int, luma: ByteBuffer, rect: Rect): ImageLightCondition? {
        if (width == 0 || height == 0) {
            return null
        }
        val histogram = LongArray(256)
        var sum = 0L
        luma.rewind()

        val count = rect.width() * rect.height()
        val rowWidth = rect.width()

        if (rowWidth > buffer.size) return null

        // Count up the distribution
        for (y in rect.top until rect.bottom) {
            // A row starts at y * rowStride + rect.left. For example, y = 2, a stride of 1024 and
            // left = 10 put it at byte 2058.
            luma.position(y * rowStride + rect.left)
            // Rows are located using the plane's row stride. Only the
            // columns from rect.left to rect.right are copied.
            luma.get(buffer, 0, rowWidth)
            for (i in 0 until rowWidth) {
                val value = buffer[i].toInt() and 0xFF
                sum += value
                histogram[value]++
            }
        }

        val total = count.toDouble()
        val mean = sum / total

        // Count up the standard deviation
        val intMean = mean.toInt()
        var squares = 0L
        for (y in rect.top until rect.bottom) {
            luma.position(y * rowStride + rect.left)
            luma.get(buffer, 0, rowWidth)
            for (i in 0 until rowWidth) {
                val delta = (buffer[i].toInt() and 0xFF) - intMean
                squares += (delta * delta).toLong()
            }
        }
        // The spread is scaled by 128. A frame split evenly between 0 and 255 has an integer mean
        // of 127, so every delta is about ±128 and the result is close to 1.
        val std = sqrt(squares.toDouble() / (rect.width() * rect.height())) / 128.0

        // Bound the contrast to 1 to 99 percentile
        val lo = floor(1.0 / 100.0 * total)
        // With 10000 pixels, lo is 100 and hi is 9900, so upper below is 100. Each tail then cuts
        // off 1% of the pixels.
        val hi = floor(99.0 / 100.0 * total)
        var accum = 0L

        // start becomes the first bin at which the running count passes lo, which is the 1st
        // percentile. It falls back to 0 if the count never passes lo.
        var start = 0
        while (true) {
            if (start >= histogram.size) {
                start = 0
                break
            }
            accum += histogram[start]
            if (accum > lo) {
                break
            }
            start += 1
        }
        val upper = total - hi
        accum = 0L
        var end = histogram.size - 1
        // end walks down from bin 255 until the count from the top passes upper, which is the 99th
        // percentile. It stops at 0 if it runs out of bins.
        while (true) {
            val next = end - 1
            accum += histogram[end]
            if (accum > upper) {
                break
            }
            if (next < 0) {
                end = 0
                break
            }
            end = next
        }

        // The mean and the percentile range are scaled by 255. For example, start 10 and end 245
        // give a range of 235 / 255 ≈ 0.92. The last field is the pixel count.
        return ImageLightCondition(
            mean / 255.0,
            std,
            (end - start) / 255.0,
            count,
        )
    }
}
