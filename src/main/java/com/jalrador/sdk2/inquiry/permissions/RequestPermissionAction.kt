/*
 * Builds the action that leaves the grant check for RequestPermissionState, where the rationale
 * check decides whether to show the rationale or request directly.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

@Suppress("FunctionName")
internal fun PermissionRequestWorkflow.RequestPermissionAction(): WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output> {
    return action {
        state = PermissionRequestWorkflow.State.RequestPermissionState
    }
}
