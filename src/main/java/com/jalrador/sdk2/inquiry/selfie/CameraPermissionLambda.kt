/*
 * Applies a camera permission result to the selfie workflow's state. If permission is granted, the
 * captured WaitForCameraFeed state is reissued with stream set to true. If it is denied and the
 * prompt page is not skipped, the state resets to Idle(null). If the prompt page is skipped, the
 * workflow goes back when back steps are enabled and otherwise reports a permission error.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.permissions.PermissionEventType
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class CameraPermissionLambda(
  private val permissionResult: PermissionRequestWorkflow.Output,
  private val state: SelfieState.WaitForCameraFeed,
  private val renderState: SelfieWorkflow.SelfieRenderProps,
  private val workflow: SelfieWorkflow,
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    if (permissionResult.permissionState.status == PermissionEventType.PermissionGranted) {
      // This copies the state captured when the handler was built, not action.state, so any change
      // applied in between is overwritten.
      action.state = state.copy(stream = true)
    } else {
      if (!renderState.skipPromptPage) {
        action.state = SelfieState.Idle(null)
      } else {
        if (renderState.backStepEnabled) {
          // Example: skipPromptPage true and backStepEnabled true sends SelfieEventBack and leaves
          // the state as it was.
          workflow.sendEvent(sink, SelfieWorkflow.SelfieEvent.SelfieEventBack)
        } else {
          val inquiryStatusDetailsStatus = InternalErrorInfo.PermissionErrorInfo(
            "User rejected camera permissions for the selfie flow."
          )
          workflow.sendEvent(sink, SelfieWorkflow.SelfieEvent.SelfieEventError(inquiryStatusDetailsStatus))
        }
      }
    }
  }
}
