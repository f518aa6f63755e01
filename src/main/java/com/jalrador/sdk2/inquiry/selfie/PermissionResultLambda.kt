/*
 * Decides what a camera permission result does to the selfie workflow. A granted result reissues
 * the captured WaitForCameraFeed state with fromPermission set to true. A denied result resets to
 * Idle(null) unless the prompt page is skipped. With the prompt skipped, it sends SelfieEventBack
 * when back steps are enabled and otherwise sends SelfieEventError with permission error info.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.permissions.PermissionEventType
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class PermissionResultLambda(
  private val permissionResult: PermissionRequestWorkflow.Output,
  private val state: SelfieState.WaitForCameraFeed,
  private val renderState: SelfieWorkflow.SelfieRenderProps,
  private val workflow: SelfieWorkflow,
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    if (permissionResult.permissionState.status == PermissionEventType.PermissionGranted) {
      // The state is built from the one captured with the handler rather than from action.state.
      action.state = state.copy(fromPermission = true)
    } else {
      if (!renderState.skipPromptPage) {
        action.state = SelfieState.Idle(null)
      } else {
        // Example: skipPromptPage true and backStepEnabled false skips this branch and sends the
        // error event, and the state is left unchanged.
        if (renderState.backStepEnabled) {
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
