package com.jalrador.sdk2.inquiry.permissions

class PermissionRequestAction(
    private val renderContext: com.squareup.workflow1.n<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output, Any>.a_2,
    private val props: PermissionRequestWorkflow.Props,
    private val workflow: PermissionRequestWorkflow,
) : () -> Unit {

    /**
     * Reports the permission from props as rejected and finishes the workflow with that output
     * instead of asking for the permission.
     */
    override fun invoke() {
        val sink = renderContext.b.c()
        sink.d(androidx.camera.camera2.internal.compat.quirk.g.e(workflow) {
            PermissionRequestWorkflow.emitOutputAndFinish(workflow, it, PermissionAction(permission = props.permission, eventType = PermissionEventType.PermissionRejected))
        })
    }
}
