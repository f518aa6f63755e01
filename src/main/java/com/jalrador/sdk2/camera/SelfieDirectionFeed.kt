/*
 * Runs camera frames from CameraX analysis or a camera2 image sink through a FrameAnalyzer and
 * publishes each Result to collectors of the shared flow it delegates to. Analysis happens on the
 * calling thread inside use, so the frame is closed before emission; a proxy without an image
 * becomes a failure result. Emitting on a background coroutine keeps a suspending emit off the
 * camera thread.
 */
package com.jalrador.sdk2.camera

import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.jalrador.sdk2.camera.camera2.ImageSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SelfieDirectionFeed(
    private val analyzer: FrameAnalyzer,
    private val results: MutableSharedFlow<Result<CapturedBitmap>>
) : Flow<Result<CapturedBitmap>> by results, ImageAnalysis.Analyzer, ImageSink {
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    override fun analyze(imageProxy: ImageProxy) {
        val result = imageProxy.use {
            ImageUtils.toImageFrame(imageProxy)?.let {
                analyzer.analyzeFrame(it)
            } ?: Result.failure(RuntimeException("Null input image"))
        }
        scope.launch {
            results.emit(result)
        }
    }

    override fun analyzeImage(image: Image, rotation: Int) {
        val result = image.use {
            analyzer.analyzeFrame(MediaImageFrame(image, rotation))
        }
        scope.launch {
            results.emit(result)
        }
    }
}
