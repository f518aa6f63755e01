/*
 * Stops recording and returns the file, or deletes it and returns null if stop throws. It then
 * releases the recorder and replaces it with a new instance that configureAndPrepare sets up.
 */
package com.jalrador.sdk2.camera.camera2

import android.media.MediaRecorder
import android.os.Build
import java.io.File

internal suspend fun VideoRecorder.stopRecording(): File? {
  val result =
    try {
      mediaRecorder.stop()
      outputFile
    } catch (e: RuntimeException) {
      outputFile.delete()
      null
    }

  mediaRecorder.release()

  mediaRecorder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      MediaRecorder(context)
    } else {
      MediaRecorder()
    }

  configureAndPrepare(false)
  return result
}
