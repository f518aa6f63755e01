package com.jalrador.sdk2.camera

import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

/**
 * What the capture code knows of the camera in use: its id, which way it faces, the preview
 * resolution and the highest frame rate. Every field has a default, so an unknown camera is
 * CameraProperties().
 */
@Parcelize
data class CameraProperties(
  val id: String? = null,
  val facingMode: FacingMode = FacingMode.Unknown,
  val previewResolution: Size? = null,
  val maxFps: Int? = null,
) : Parcelable {
  enum class FacingMode {
    User,
    Environment,
    Unknown,
  }
}
