/*
 * Ends a permission request as granted, emitting PermissionGranted for the permission in the
 * captured props and finishing the workflow.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.WorkflowAction

internal class OnGrantedOutput(
    private val workflow: PermissionRequestWorkflow,
    private val props: PermissionRequestWorkflow.Props
): WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output>() {
    override fun Updater.apply() {
        // emitOutputAndFinish is an extension declared inside the workflow, so it can only be
        // called with the workflow brought into scope.
        with(workflow) {
            emitOutputAndFinish(
                PermissionAction(
                    this@OnGrantedOutput.props.permission,
                    PermissionEventType.PermissionGranted
                )
            )
        }
    }
}
