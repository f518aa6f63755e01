/*
 * Moves to CaptureReady when the step captured at construction is an IdCapture step. It combines
 * that step's settings with the captures, steps and step index held in updater.b at run time, plus
 * the config, setup, Loaded state and camera properties given at construction.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.CaptureSettings
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.IdCaptureEntry

internal class ShowCaptureReady(
  private val state: GovernmentIdState,
  private val config: GovernmentIdConfig,
  private val captureSetup: IdCaptureEntry.CaptureSetup,
  private val loadedState: GovernmentIdState.Loaded,
  private val cameraProperties: CameraProperties
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    (state.currentStep as? CaptureSettings.IdCapture)
      ?.let { settings ->
        updater.b = GovernmentIdState.CaptureReady(
          settings,
          updater.b.captures,
          config,
          captureSetup,
          updater.b.steps,
          updater.b.stepIndex,
          loadedState,
          cameraProperties,
          null,
          false)
      }
  }
}
