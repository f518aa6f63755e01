/*
 * Turns a permission-request result into a workflow action for the WaitForCameraFeed state. invoke
 * bundles the result with the captured state, render props, workflow and render context into a
 * CameraPermissionLambda, and the action runs that lambda when it is applied.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class CameraPermissionHandlerLambda(
  private val workflow: SelfieWorkflow,
  private val state: SelfieState.WaitForCameraFeed,
  private val renderState: SelfieWorkflow.SelfieRenderProps,
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext
) : (PermissionRequestWorkflow.Output) -> WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent> {
  /**
   * No decision is made here. Even a denied result yields an action, and its effect only shows
   * once the runtime applies it.
   */
  override fun invoke(permissionResult: PermissionRequestWorkflow.Output): WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent> = workflow.action("", CameraPermissionLambda(
              permissionResult,
              state,
              renderState,
              workflow,
              sink
          )
      )
}
