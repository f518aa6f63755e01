/*
 * Unbinds every CameraX use case in three steps. It gets the provider future on the main thread,
 * waits for it on the IO dispatcher, then unbinds on the main thread.
 */
package com.jalrador.sdk2.camera

import android.content.Context
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

object CameraHelper {
  /** Unbinds all use cases from the process camera provider. */
  suspend fun unbind(context: Context) {
    val future = withContext(Dispatchers.Main) {
      ProcessCameraProvider.getInstance(context)
    }
    // runInterruptible lets coroutine cancellation interrupt the blocking get() instead of leaving
    // the thread waiting.
    val provider = runInterruptible(Dispatchers.IO) {
      future.get()
    }
    withContext(Dispatchers.Main) {
      try {
        // An ImageCaptureException thrown here is swallowed, so the function still returns
        // normally.
        provider.unbindAll()
      } catch (exception: ImageCaptureException) {
        // Ignored.
      }
    }
  }
}
