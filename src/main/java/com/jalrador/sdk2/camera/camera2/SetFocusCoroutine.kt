package com.jalrador.sdk2.camera.camera2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Clears the focus region on the main thread once the delay has passed.
internal suspend fun CameraCaptureSessionWrapper.setFocus(autoResetMs: Long) {
  delay(autoResetMs)

  withContext(Dispatchers.Main) {
    // Clearing the region before rebuilding drops AF regions from the repeating request.
    focusRegion = null
    updateRepeatingRequest()
  }
}
