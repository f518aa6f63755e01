/*
 * Starts the VideoRecorder's MediaRecorder, which must already be prepared.
 */
package com.jalrador.sdk2.camera.camera2

internal suspend fun VideoRecorder.startRecording() {
  mediaRecorder.start()
}
