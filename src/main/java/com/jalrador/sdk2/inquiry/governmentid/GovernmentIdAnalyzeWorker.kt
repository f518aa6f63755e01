/*
 * Turns a camera feed of frame analyses into CaptureSetup results for one ID side. run wraps the
 * feed in AnalysisFlow, which collects it through MapNotNullCollector. That collector passes feed
 * failures through, drops anything that is not an analysis success, and calls analyzeFrame either
 * at once or, for frames carrying image metadata, only once the last three frames agree on text
 * length. That rolling window is kept in the mutable history field, so it persists across
 * emissions for this worker instance.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.FeedResult
import com.jalrador.sdk2.camera.BarcodeInfo
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection.IdSide
import com.jalrador.sdk2.inquiry.governmentid.network.AnalysisHistory
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.sqrt

internal data class GovernmentIdAnalyzeWorker(
  private val context: Context,
  private val governmentIdFeed: GovernmentIdFeed,
  private val side: IdSide,
  private val idClassKey: String,
) : Worker<Result<CaptureSetup>> {
  companion object {
    /**
     * Prefers dates read from a barcode: MRZ fields are used as they are, and PDF417 payloads are
     * parsed as AAMVA, with a null parse leaving that date null. Returns null only when there is
     * neither a barcode nor a document classification.
     */
    private fun buildExtractionMetadata(
      analysisSuccess: FeedResult.AnalysisSuccess,
    ): ExtractionMetadata? {
      val barcodeInfo = analysisSuccess.analyticalDataBundle
      return if (barcodeInfo != null) {
        when (barcodeInfo) {
          is BarcodeInfo.MrzBarcodeInfo -> {
            ExtractionMetadata(
              dateOfBirth = barcodeInfo.dateOfBirth,
              expirationDate = barcodeInfo.expirationDate,
            )
          }
          is BarcodeInfo.Pdf417BarcodeInfo -> {
            ExtractionMetadata(
              dateOfBirth = barcodeInfo.parseAamva()?.dateOfBirth,
              expirationDate = barcodeInfo.parseAamva()?.expirationDate
            )
          }
        }
      } else {
        // Without a barcode, the dates come from the classification of the analysis
        analysisSuccess.docClassification?.let {
          ExtractionMetadata(
            dateOfBirth = it.dateOfBirth,
            expirationDate = it.expirationDate
          )
        }
      }
    }
  }

  private fun analyzeFrame(
      analysisSuccess: FeedResult.AnalysisSuccess
  ): Result<CaptureSetup> {
    // An IOException from writing the cache file becomes a failed Result. Other exceptions, such
    // as the one thrown for an unknown facing, propagate to the collector.
    return try {
      // Save the image in the cache
      val imageCachePath = ImageFileWriter.saveBitmapToCache(context, analysisSuccess.bitmap).absolutePath
      val frames = listOf(Frame(imageCachePath))

      // Facing is mapped by ordinal: ordinal 0 means FRONT and ordinal 1 means BACK.
      val facing =
          when (analysisSuccess.detection.facing.ordinal) {
            0 -> CaptureSetup.Facing.FRONT
            1 -> CaptureSetup.Facing.BACK
            else -> throw NoWhenBranchMatchedException()
          }
      Result.success(
          CaptureSetup.Ready(
              frames = frames,
              facing = facing,
              idClassKey = idClassKey,
              captureMode = CaptureSetup.Mode.AUTO,
              rawExtraction =
                  analysisSuccess.analyticalDataBundle?.let {
                    when (it) {
                      is BarcodeInfo.MrzBarcodeInfo ->
                          RawExtraction(type = "mrz", value_ = it.extractionRawPayload)
                      is BarcodeInfo.Pdf417BarcodeInfo ->
                          RawExtraction(type = "pdf417", value_ = it.extractionRawPayload)
                    }
                  },
              extractionMetadata = buildExtractionMetadata(analysisSuccess),
          ))
    } catch (ioException: IOException) {
      Result.failure<CaptureSetup>(exception = ioException)
    }
  }

  class MapNotNullCollector(
    private val downstream: FlowCollector<Result<CaptureSetup>>,
    private val governmentIdAnalyzeWorker: GovernmentIdAnalyzeWorker
  ) : FlowCollector<Result<FeedResult>> {
    override suspend fun emit(value: Result<FeedResult>) {
      val outputFlow =
          value.exceptionOrNull()?.let { Result.failure<CaptureSetup>(it) }
              ?: value.getOrThrow().let {
                when (it) {
                  is FeedResult.AnalysisSuccess -> {
                    val metadata = it.imageIdMetadata
                    if (metadata == null) {
                      governmentIdAnalyzeWorker.analyzeFrame(it)
                    } else {
                      // Keeps at most the three newest metadata entries. The first two frames with
                      // metadata only fill the window and emit nothing.
                      val analyses =
                          governmentIdAnalyzeWorker.history.analyses.takeLast(2) + metadata
                      governmentIdAnalyzeWorker.history = AnalysisHistory(analyses)
                      if (analyses.size >= 3) {
                        // Analyze only once the text length of the last frames is steady
                        val mean =
                            analyses.sumOf { analysis -> analysis.textOnImage.length }.toDouble() /
                                analyses.size
                        val variance =
                            analyses.sumOf { analysis ->
                              (analysis.textOnImage.length - mean) * (analysis.textOnImage.length - mean)
                            } / analyses.size
                        // The frame is analyzed when the standard deviation of the text lengths is
                        // under 5% of their mean. For example, lengths 100, 102 and 98 give a mean
                        // of 100, a deviation of about 1.63 and a ratio of 0.016, so the frame is
                        // analyzed. Lengths 100, 120 and 80 give a ratio of about 0.16, so it is
                        // skipped. If all lengths are 0, the ratio is NaN and the comparison is
                        // false.
                        if (sqrt(variance) / mean < 0.05) {
                          governmentIdAnalyzeWorker.analyzeFrame(it)
                        } else null
                      } else null
                    }
                  }
                  else -> null
                }
              }
      if (outputFlow != null) {
        downstream.emit(outputFlow)
      }
    }
  }

  class AnalysisFlow(
    private val governmentIdFeed: GovernmentIdFeed,
    private val governmentIdAnalyzeWorker: GovernmentIdAnalyzeWorker
  ) : Flow<Result<CaptureSetup>> {
    override suspend fun collect(collector: FlowCollector<Result<CaptureSetup>>) =
        governmentIdFeed.collect(MapNotNullCollector(collector, governmentIdAnalyzeWorker))
  }

  /**
   * Only the side is compared, so a new worker for the same side but a different idClassKey counts
   * as the same work, and the running worker keeps going.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is GovernmentIdAnalyzeWorker && otherWorker.side == side
  }

  private var history: AnalysisHistory = AnalysisHistory()

  override fun run(): Flow<Result<CaptureSetup>> {
    return AnalysisFlow(governmentIdFeed = governmentIdFeed, governmentIdAnalyzeWorker = this)
  }

  interface Factory {
    fun create(side: IdSide, idClassKey: String): GovernmentIdAnalyzeWorker
  }
}
