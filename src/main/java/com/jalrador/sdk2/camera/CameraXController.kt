package com.jalrador.sdk2.camera

import android.content.Context
import android.view.View
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import com.jalrador.sdk2.camera.stats.CameraStatsSource
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An implementation of [CameraController] that uses CameraX. This provides screens with mechanisms
 * for setting up and controlling a CameraX camera preview and associated use cases.
 */
class CameraXController(
  private val context: Context,
  private val stats: CameraStatsSource,
  private val cameraHolder: CameraOptions,
  private val previewView: PreviewView,
  private val listener: CameraEventListener
) : CameraController {
  private var initialized = false
  /**
   * Starts as Recording; stop() moves it to Starting, then to Stopping once the preview first
   * streams.
   */
  private val streamState = MutableStateFlow<CameraState>(CameraState.Recording)

  /** Turns the torch of the bound camera on or off. */
  override fun setMirrored(mirrored: Boolean) {
    cameraHolder.bundle?.camera?.cameraControl?.enableTorch(mirrored)
  }

  /** Not supported by this controller; always fails. */
  override suspend fun capturePhoto(): Result<File> {
    return Result.failure(NoSuitableCameraError())
  }

  /** Returns the properties of the bound camera, or defaults when no camera is bound. */
  override val properties: CameraProperties
    get() = cameraHolder.bundle?.state ?: CameraProperties()

  override val state: MutableStateFlow<CameraState> = streamState

  override val view: View = previewView

  fun interface CameraXControllerFactory {
    fun create(
      cameraOptions: CameraOptions,
      preview: PreviewView,
      cameraEventListener: CameraEventListener
    ): CameraController
  }

  override suspend fun recordVideo(): Result<File> {
    return cameraHolder.takePicture(context)
  }

  override suspend fun awaitTorch(): Boolean {
    return false
  }

  /** Starts observing the preview stream; later calls do nothing. */
  override fun stop() {
    if (initialized) return
    streamState.value = CameraState.Starting
    // Set before registering anything, so repeated calls add no duplicate observers or listeners.
    initialized = true
    listener.onDone()
    // Move to the next state once the preview is streaming.
    previewView.previewStreamState.observeForever(
      object : Observer<PreviewView.StreamState> {
        override fun onChanged(value: PreviewView.StreamState) {
          if (value == PreviewView.StreamState.STREAMING) {
            streamState.value = CameraState.Stopping
            // The observer removes itself after the first STREAMING value; observeForever
            // otherwise keeps it registered, and a later restart of the stream would change the
            // state again.
            previewView.previewStreamState.removeObserver(this)
          }
        }
      }
    )
    // Attaching resets the stats and detaching pauses them; this listener is never removed.
    previewView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) { stats.reset() }
      override fun onViewDetachedFromWindow(v: View) { stats.pause() }
    })
  }

  /** Focuses the bound camera on the center of the preview. */
  override fun release() {
    // Does nothing when no camera is bound.
    cameraHolder.bundle?.camera?.let { camera ->
      camera.cameraControl.apply {
        val v = previewView
        // Uses the view size in pixels and the display orientation so the centre maps onto the
        // sensor; a 1080x1920 view gives the point (540, 960).
        val factory = DisplayOrientedMeteringPointFactory(
          v.display,
          camera.cameraInfo,
          v.width.toFloat(),
          v.height.toFloat(),
        )
        val point = factory.createPoint((v.width / 2f), (v.height / 2f))
        // FLAG_AF requests autofocus only, without exposure or white-balance metering.
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
          .build()
        startFocusAndMetering(action)
      }
    }
  }

  override fun setPaused(paused: Boolean) {
  }
}
