/*
 * Pairs the preferred camera setup with an ordered list of alternatives.
 */
package com.jalrador.sdk2.camera.camera2

data class CameraChoices(
  val primaryChoice: CameraChoice,
  val backupChoices: List<CameraChoice>,
)
