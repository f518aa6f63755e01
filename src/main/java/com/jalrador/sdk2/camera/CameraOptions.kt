package com.jalrador.sdk2.camera

import android.content.Context
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the CameraX camera bound for a screen ([bundle], set by [CameraBindRunnable]) and takes
 * photos with it.
 */
class CameraOptions {
  enum class Facing { FRONT, BACK }

  var bundle: CameraBundle? = null

  /**
   * Binds the camera facing [desiredFacing] to [previewTarget] once the view is attached, with
   * [cameraListener] analysing its frames. Binding failures go to [onError].
   */
  fun start(
    previewTarget: PreviewView,
    desiredFacing: Facing,
    cameraListener: ImageAnalysis.Analyzer?,
    onError: (Throwable) -> Unit,
  ) {
    val selector = if (desiredFacing == Facing.FRONT) {
      CameraSelector.DEFAULT_FRONT_CAMERA
    } else {
      CameraSelector.DEFAULT_BACK_CAMERA
    }
    previewTarget.post(CameraBinder(previewTarget, cameraListener, selector, this, onError))
  }

  /** Takes a photo into a new file of the cache folder. */
  suspend fun takePicture(context: Context): Result<File> {
    val imageCapture = bundle?.imageCapture ?: return Result.failure(NoSuitableCameraError())
    val file = File.createTempFile("pi2_capture", ".jpg", context.cacheDir)
    return suspendCancellableCoroutine { continuation ->
      imageCapture.takePicture(
        ImageCapture.OutputFileOptions.Builder(file).build(),
        ContextCompat.getMainExecutor(context),
        PhotoCaptureCallback(continuation, file),
      )
    }
  }

  @OptIn(ExperimentalCamera2Interop::class)
  fun readCameraProperties(camera: Camera): CameraProperties {
    val info = camera.cameraInfo
    val facing = when (info.lensFacing) {
      CameraSelector.LENS_FACING_FRONT -> CameraProperties.FacingMode.User
      CameraSelector.LENS_FACING_BACK -> CameraProperties.FacingMode.Environment
      else -> CameraProperties.FacingMode.Unknown
    }
    return CameraProperties(
      id = Camera2CameraInfo.from(info).cameraId,
      facingMode = facing,
      maxFps = info.supportedFrameRateRanges.maxOfOrNull { it.upper },
    )
  }
}
