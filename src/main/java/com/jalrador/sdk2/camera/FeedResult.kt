package com.jalrador.sdk2.camera

import android.graphics.Bitmap

/** What the government ID feed makes of one camera frame. */
sealed class FeedResult {
  /** Where a detector found the ID in the frame; [facing] is the side of the ID it shows. */
  data class Detection(val facing: Facing) {
    enum class Facing { FRONT, BACK }
  }

  /** The frame holds no usable ID; [exposure] tells how light it was, when that was measured. */
  data class AnalysisFailure(val exposure: ImageLightCondition?) : FeedResult()

  data class AnalysisSuccess(
    val detection: Detection,
    val bitmap: Bitmap,
    val imageIdMetadata: ImageIdMetadata?,
    val analyticalDataBundle: BarcodeInfo?,
    val docClassification: Classification?,
    val exposure: ImageLightCondition?,
  ) : FeedResult()
}
