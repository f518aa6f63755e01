/*
 * Builds the action that moves a denied required permission into OptionalRequestState, which runs
 * the check with isPermanentPermissionRejectionCheck set to true.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

@Suppress("FunctionName")
internal fun PermissionRequestWorkflow.SetOptionalRequestAction(): WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output> {
    return action {
        state = PermissionRequestWorkflow.State.OptionalRequestState
    }
}
