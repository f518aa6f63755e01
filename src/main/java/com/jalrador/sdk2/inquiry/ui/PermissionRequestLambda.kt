/*
 * Adapts each output of the permission request child workflow into a UiWorkflow action. The action
 * has an empty name, and its body is a PermissionResultHandlerLambda carrying the result, render
 * context, workflow, requestFlag and form state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class PermissionRequestLambda(
    val workflow: UiWorkflow,
    val renderContext: StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    val requestFlag: Boolean,
    val formState: UiState,
) : (PermissionRequestWorkflow.Output) -> WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output> {
    override fun invoke(permissionResult: PermissionRequestWorkflow.Output): WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output> =
        workflow.action("", PermissionResultHandlerLambda(permissionResult, renderContext, workflow, requestFlag, formState))

}
