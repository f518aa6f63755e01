/*
 * Singleton two-argument callback, over a list and camera properties, whose body does nothing.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.jalrador.sdk2.camera.CameraProperties

internal object EmptyCaptureListCallback : (
  List<*>,
  CameraProperties
) -> Unit {
  override fun invoke(list: List<*>, cameraProperties: CameraProperties) {
  }
}
