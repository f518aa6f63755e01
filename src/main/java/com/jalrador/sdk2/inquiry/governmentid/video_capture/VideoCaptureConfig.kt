/*
 * Immutable video capture settings with a recording length cap in milliseconds; Moshi reads the
 * nullable JWT from the JSON key webRTCJwt instead of the property name.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.moshi.Json
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.network.dto.NextStep

internal data class VideoCaptureConfig(
  val maxRecordingLengthMs: Long,
  val enabledCaptureFileTypes: List<NextStep.GovernmentId.CaptureFileType>,
  val videoCaptureMethods: List<VideoCaptureMethod>,
  @Json(name = "webRTCJwt")
  val webRtcJwt: String?,
  val recordAudio: Boolean
)
