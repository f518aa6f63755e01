/*
 * Turns camera frames, from a CameraX ImageProxy or a camera2 Image with a rotation, into one
 * Result per frame emitted on the shared flow it delegates to. Each frame's viewfinder crop is
 * mapped into frame pixels, then every primary and then every secondary analyzer runs, and their
 * results fold into a FeedResult. cropInfo, the analyzer lists and defaultDetection are read
 * afresh for each frame. Both entry points block the caller via runBlocking until emission
 * returns.
 */
package com.jalrador.sdk2.camera

import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.jalrador.sdk2.camera.analyzers.AnalysisError
import com.jalrador.sdk2.camera.analyzers.AnalysisResult
import com.jalrador.sdk2.camera.analyzers.FrameAnalyzer
import com.jalrador.sdk2.camera.camera2.ImageSink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import kotlin.math.min

/** Runs the frame analyzers against camera frames and emits the combined result. */
internal class GovernmentIdFeed(
  private val resultFlow: MutableSharedFlow<Result<FeedResult>>,
) : ImageAnalysis.Analyzer,
  SharedFlow<Result<FeedResult>> by resultFlow,
  ImageSink {

  var defaultDetection: FeedResult.Detection? = null
  var cropInfo: ViewfinderInfo? = null

  var primaryAnalyzers: List<FrameAnalyzer> = emptyList()
  /**
   * Takes primaryAnalyzers' value at construction, which is the empty list; assigning
   * primaryAnalyzers later does not change it.
   */
  var secondaryAnalyzers: List<FrameAnalyzer> =
    primaryAnalyzers

  override fun analyze(image: ImageProxy) {
    runBlocking {
      // Closes the frame before emitting; a null frame emits nothing.
      val result = image.use { ImageUtils.toImageFrame(image)?.analyzeFrame() } ?: return@runBlocking
      resultFlow.emit(result)
    }
  }

  override fun analyzeImage(image: Image, rotation: Int) {
    runBlocking {
      val result = image.use {
        MediaImageFrame(image, rotation).analyzeFrame()
      }
      resultFlow.emit(result)
    }
  }

  private suspend fun MediaImageFrame.analyzeFrame(): Result<FeedResult> {
    val crop = cropInfo
    val cropRect = if (crop != null) {
      val viewport = crop.viewport
      val vw = viewport.width()
      val vh = viewport.height()
      // A zero-sized viewport gives no crop instead of dividing by zero.
      if (vw == 0 || vh == 0) {
        null
      } else {
        var sw = width
        var sh = height
        val rotation = rotation
        if (rotation == 90 || rotation == 270) {
          // Invert width & height if our source image is sideways
          val swap = sw
          sw = sh
          sh = swap
        }
        val scaleX = sw.toDouble() / vw
        val scaleY = sh.toDouble() / vh
        // The smaller scale fits the viewport inside the frame, centered on the other axis: a
        // 720x1280 frame and a 400x600 viewport give fineScale 1.8 and fineTy (1280 - 1080) / 2 =
        // 100.
        val fineScale = min(scaleX, scaleY)
        var fineTx = 0.0
        var fineTy = 0.0
        if (scaleX > scaleY) {
          fineTx = (sw - vw * fineScale) / 2
        } else {
          fineTy = (sh - vh * fineScale) / 2
        }
        // Region offsets are relative to the viewport; in that example, a region 50 px below the
        // viewport's top maps to 100 + 1.8 * 50 = 190.
        val left = fineTx + fineScale * (crop.region.left - viewport.left)
        val top = fineTy + fineScale * (crop.region.top - viewport.top)
        val w = fineScale * crop.region.width()
        val h = fineScale * crop.region.height()

        if (rotation == 90 || rotation == 270) {
          // Invert our coordinates too since the physical coordinates
          // are sideways
          val tx = left
          val tw = w
          // Transposes the rect: the mapped top becomes x, the mapped left becomes y, and width
          // and height trade places.
          Rect(top.toInt(), tx.toInt(), (top + h).toInt(), (tx + tw).toInt())
        } else {
          Rect(left.toInt(), top.toInt(), (left + w).toInt(), (top + h).toInt())
        }
      }
    } else {
      null
    }

    // The crop is passed only when it lies wholly inside the frame, else null; the flag is true
    // only for primary analyzers.
    val results = mutableListOf<AnalyzerResult>().apply {
      // Run the primary analyzers first, then the secondary ones.
      primaryAnalyzers.forEach { analyzer ->
        val result = analyzer.analyze(
          this@analyzeFrame,
          // Some cameras, based on FOV, may be larger than the screen. The camera view feed scales
          // the camera feed correspondingly. Thus we also need to scale crop bounds as well.
          cropRect?.takeIf { Rect(0, 0, width, height).contains(it) },
        )
        add(AnalyzerResult(result, true))
      }
      secondaryAnalyzers.forEach { analyzer ->
        val result = analyzer.analyze(
          this@analyzeFrame,
          // Some cameras, based on FOV, may be larger than the screen. The camera view feed scales
          // the camera feed correspondingly. Thus we also need to scale crop bounds as well.
          cropRect?.takeIf { Rect(0, 0, width, height).contains(it) },
        )

        add(AnalyzerResult(result, false))
      }
    }

    if (results.isEmpty()) {
      return Result.failure(AnalysisError.NoAnalyzerError())
    }

    var sawAMatchingRegion = false
    var isPairedImages = false
    // Starts from defaultDetection, so a frame can succeed without any Combined result when a
    // default is set.
    var detection = defaultDetection

    var imageIdMetadata: ImageIdMetadata? = null
    var analyticalDataBundle: BarcodeInfo? = null

    var docClassification: Classification? = null
    var exposure: ImageLightCondition? = null

    var error: Throwable? = null
    // Only primary non-Empty results mark a match; the data fields come from either list.
    fun handleResult(result: AnalysisResult, shouldConsider: Boolean) {
      if (result != AnalysisResult.Empty.INSTANCE && shouldConsider) {
        sawAMatchingRegion = true
      }

      when (result) {
        is AnalysisResult.Detected -> {
          // The first Detected barcode wins, while Metrics, Feedback2 and Exposure keep the last
          // value seen.
          if (analyticalDataBundle == null) {
            analyticalDataBundle = result.detection
          }
        }
        is AnalysisResult.Metrics -> {
          imageIdMetadata = result.stats
        }
        is AnalysisResult.Combined -> {
          // The wrapped result is handled first with the same flag, then the measurement replaces
          // the detection.
          handleResult(result.previous, shouldConsider)
          detection = result.measurement
        }
        is AnalysisResult.Feedback2 -> {
          docClassification = result.feedback
        }
        // Empty from any analyzer, primary or secondary, forces an AnalysisFailure below.
        AnalysisResult.Empty.INSTANCE -> {
          isPairedImages = true
        }
        is AnalysisResult.Exposure -> {
          exposure = result.exposure
        }
        else -> Unit
      }
    }

    results.forEach { (result, shouldConsider) ->
      if (result.isSuccess) {
        handleResult(result.getOrThrow() as AnalysisResult, shouldConsider)
      }
      // Only the first failure of a considered analyzer is kept.
      val failure = result.exceptionOrNull()
      // Failures from secondary analyzers are dropped.
      if (failure != null && error == null && shouldConsider) {
        error = failure
        isPairedImages = true
      }
    }

    // Order: Empty or a primary failure, then no primary match, then no detection; all give
    // AnalysisFailure with exposure, except a recorded error, which is returned as failure.
    if (isPairedImages) {
      return if (error != null) {
        Result.failure(error!!)
      } else {
        Result.success(FeedResult.AnalysisFailure(exposure = exposure))
      }
    } else if (!sawAMatchingRegion) {
      return Result.success(FeedResult.AnalysisFailure(exposure = exposure))
    } else if (detection == null) {
      return Result.success(FeedResult.AnalysisFailure(exposure = exposure))
    }

    // Built lazily, so it is only computed once the checks pass; a null bitmap still fails.
    val bitmap = bitmap
    return if (bitmap == null) {
      Result.success(FeedResult.AnalysisFailure(exposure = exposure))
    } else {
      Result.success(
        FeedResult.AnalysisSuccess(
          detection = detection!!,
          bitmap = bitmap,
          imageIdMetadata = imageIdMetadata,
          analyticalDataBundle = analyticalDataBundle,
          docClassification = docClassification,
          exposure = exposure
        )
      )
    }
  }
}
