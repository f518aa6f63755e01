package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

class PermissionRequestLambda(
    val workflow: InquiryWorkflow,
    val renderContext: StatefulWorkflow<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output, Any>.RenderContext,
    val requestFlag: Boolean,
    val formState: UiState,
) : (PermissionRequestWorkflow.Output) -> WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> {
    /**
     * Wraps the permission outcome in an action whose handler queues follow-up actions.
     * renderContext, requestFlag and formState are passed through unchanged.
     */
    override fun invoke(permissionResult: PermissionRequestWorkflow.Output): WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> =
        g.e(workflow, PermissionResultHandlerLambda(permissionResult, renderContext, workflow, requestFlag, formState))

}
