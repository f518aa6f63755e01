package com.jalrador.sdk2.camera

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.jalrador.sdk2.inquiry.shared.getHostActivity
import java.util.concurrent.ExecutorService

/**
 * Configures and binds suitable use cases to an existing [ProcessCameraProvider].
 * @param future Reference to a [ProcessCameraProvider] that has been acquired
 * @param lensFacing Target rotation applied to the use cases
 * @param enablePreview Adds an image capture use case if true
 * @param imageCaptureCallback Analyzer attached to an image analysis use case if present
 * @param executor The executor on which the analyzer runs
 */
class CameraBindRunnable(
  private val future: ListenableFuture<ProcessCameraProvider>,
  private val lensFacing: Int,
  private val enablePreview: Boolean,
  private val imageCaptureCallback: ImageAnalysis.Analyzer?,
  private val executor: ExecutorService,
  private val previewView: PreviewView,
  private val cameraSelector: CameraSelector,
  private val cameraHolder: CameraOptions,
  private val onError: (NoSuitableCameraError) -> Unit
) : Runnable {

  override fun run() {
    // Blocks until the provider is available.
    val cameraProvider = future.get()

    val preview = Preview.Builder()
      .setTargetRotation(lensFacing)
      .build()

    // Stays null unless enablePreview is true, and is stored in the bundle as is.
    var imageCapture: ImageCapture? = null
    val groupBuilder = UseCaseGroup.Builder().apply {
      addUseCase(preview)
      if (enablePreview) {
        imageCapture = ImageCapture.Builder()
          .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
          .setTargetRotation(lensFacing)
          .build()
          .also { addUseCase(it) }
      }
      if (imageCaptureCallback != null) {
        // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so it always gets the newest
        // frame instead of a backlog; 2000x2000 is only a target that CameraX matches to a
        // supported size.
        ImageAnalysis.Builder()
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .setTargetResolution(Size(2000, 2000))
          .setTargetRotation(lensFacing)
          .build()
          .also {
            it.setAnalyzer(executor, imageCaptureCallback)
            addUseCase(it)
          }
      }
    }

    // Earlier use cases are unbound first so the new group is the only one bound.
    cameraProvider.unbindAll()
    try {
      // requireNotNull throws IllegalArgumentException when the view's context has no activity, so
      // that case is also reported as NoSuitableCameraError.
      val camera = cameraProvider.bindToLifecycle(
        requireNotNull(previewView.context.getHostActivity()),
        cameraSelector,
        groupBuilder.build(),
      )
      cameraHolder.bundle = CameraBundle(
        camera,
        imageCapture,
        cameraHolder.readCameraProperties(camera)
      )
    } catch (error: IllegalArgumentException) {
      onError(NoSuitableCameraError())
      // On failure no bundle is stored, no observer is added and the preview gets no surface.
      return
    }
    requireNotNull(previewView.context.getHostActivity())
      .lifecycle
      .addObserver(
        CameraPreviewRebindObserver(
          executor = executor
        )
      )
    // The surface provider is attached last, only after a successful bind.
    preview.setSurfaceProvider(previewView.surfaceProvider)
  }
}
