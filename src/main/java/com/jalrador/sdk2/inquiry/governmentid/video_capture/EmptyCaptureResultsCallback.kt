/*
 * Singleton callback taking a result list and camera properties; invoking it has no effect.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.jalrador.sdk2.camera.CameraProperties

internal object EmptyCaptureResultsCallback : (
  List<*>,
  CameraProperties
) -> Unit {
  override fun invoke(list: List<*>, cameraProperties: CameraProperties) {
  }
}
