/*
 * Wraps a camera2 capture session and rebuilds its preview repeating request from the current
 * torch and focus-region state. createSession builds the wrapper, then suspends until the
 * continuation handed to SessionStateCallback is resumed with a session, which it stores in the
 * lateinit field. From API 33 the session is made from OutputConfigurations carrying the chosen
 * dynamic range profile; older versions use the plain surface list. Callers change torchEnabled or
 * focusRegion and then call updateRepeatingRequest to apply the change.
 */
package com.jalrador.sdk2.camera.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.hardware.camera2.params.OutputConfiguration
import android.os.Build
import android.os.Handler
import android.view.Surface
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class CameraCaptureSessionWrapper private constructor(
  private val choice: CameraChoice,
  private val surfaces: List<Surface>,
  private val handler: Handler,
  private val characteristics: CameraCharacteristics,
) {
  val scope = CoroutineScope(Dispatchers.Default + Job())

  /**
   * Set only by createSession, so using the wrapper before that returns throws
   * UninitializedPropertyAccessException.
   */
  lateinit var session: CameraCaptureSession
  var focusRegion: MeteringRectangle? = null
  var torchEnabled = false
  var focusJob: Job? = null

  fun updateRepeatingRequest() {
    val session = session
    val choice = choice
    val enablePreviewStabilization = choice.additionalOptions.previewStabilization
    // Each call builds a fresh request, so anything not set here reverts: with torchEnabled false,
    // FLASH_MODE is left at its default and the torch goes off.
    val request = session
      .device
      .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
      .apply {
        for (surface in surfaces) {
          addTarget(surface)
        }
        set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, choice.targetFpsRange)
        // The preview stabilization mode exists only from API 33, so older devices get no
        // stabilization setting.
        if (enablePreviewStabilization && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION,
          )
        }
        if (torchEnabled) {
          set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
        }
        val focusRegion = this@CameraCaptureSessionWrapper.focusRegion
        if (focusRegion != null) {
          val supportedRegions =
            characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0
          if (supportedRegions >= 1) {
            set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(focusRegion))
          }
        }
      }
      .build()

    // Replaces any earlier repeating request; the null listener means no per-frame capture results
    // are delivered.
    session.setRepeatingRequest(request, null, handler)
  }

  internal companion object {

    suspend fun createSession(
      choice: CameraChoice,
      characteristics: CameraCharacteristics,
      surfaces: ArrayList<Surface>,
      device: CameraDevice,
      handler: Handler,
    ): CameraCaptureSessionWrapper {
      val wrapper =
        CameraCaptureSessionWrapper(
          choice,
          surfaces,
          handler,
          characteristics,
        )

      // Does not return until the callback resumes the continuation.
      wrapper.session = suspendCoroutine { cont ->
        val callback =
          SessionStateCallback(
            cont,
            device,
          )

        // Output configurations are needed to set a dynamic range profile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          val sessionConfig =
            surfaces
              .map { surface ->
                OutputConfiguration(surface)
                  .apply {
                    dynamicRangeProfile = wrapper.choice.additionalOptions.dynamicRange
                  }
              }

          device.createCaptureSessionByOutputConfigurations(
            sessionConfig,
            callback,
            handler,
          )
        } else {
          @Suppress("DEPRECATION")
          device.createCaptureSession(surfaces, callback, handler)
        }
      }

      return wrapper
    }
  }
}
