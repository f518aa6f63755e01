/*
 * Describes one selectable camera setup and, when constructed, derives a CameraProperties summary
 * from it.
 */
package com.jalrador.sdk2.camera.camera2

import android.util.Range
import android.util.Size
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraProperties.FacingMode

data class CameraChoice(
  val id: String,
  val size: Size,
  val maxFps: Double,
  val targetFpsRange: Range<Int>,
  val rotation: Int,
  val facingMode: FacingMode,
  val additionalOptions: ExtraCameraOptions,
) {
  /**
   * toInt truncates, so a maxFps of 29.97 becomes 29.
   */
  val sessionConfig =
    CameraProperties(
      id = id,
      facingMode = facingMode,
      previewResolution = size,
      maxFps = maxFps.toInt(),
    )
}
