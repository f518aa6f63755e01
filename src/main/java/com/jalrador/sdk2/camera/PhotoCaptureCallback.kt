package com.jalrador.sdk2.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Resumes the waiting coroutine: with the target file once it is saved, or with the capture
 * exception as a failure.
 */
class PhotoCaptureCallback(
  private val continuation: Continuation<Result<File>>,
  private val file: File,
) : ImageCapture.OnImageSavedCallback {

  override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
    continuation.resumeWith(Result.success(Result.success(file)))
  }

  override fun onError(exception: ImageCaptureException) {
    continuation.resumeWith(Result.success(Result.failure(exception)))
  }
}
