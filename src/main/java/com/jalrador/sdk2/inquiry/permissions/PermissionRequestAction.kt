/*
 * Cancels the permission request: each invoke sends one action that makes the workflow emit a
 * PermissionRejected result for the props' permission and finish.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.action

internal class PermissionRequestAction(
    private val renderContext: com.squareup.workflow1.StatefulWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output, Any?>.RenderContext,
    private val props: PermissionRequestWorkflow.Props,
    private val workflow: PermissionRequestWorkflow,
) : () -> Unit {

    override fun invoke() {
        // The update goes through the render context's sink so it runs as a workflow action.
        val sink = renderContext.actionSink
        sink.send(workflow.action("") {
            with(workflow) { emitOutputAndFinish(PermissionAction(permission = props.permission, status = PermissionEventType.PermissionRejected)) }
        })
    }
}
