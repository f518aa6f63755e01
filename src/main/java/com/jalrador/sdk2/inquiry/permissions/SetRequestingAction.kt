/*
 * Builds the action that moves the workflow to RequestingState, where render runs
 * PermissionRequestWorker with the permission launcher.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

@Suppress("FunctionName")
internal fun PermissionRequestWorkflow.SetRequestingAction(): WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output> {
    return action {
        state = PermissionRequestWorkflow.State.RequestingState
    }
}
