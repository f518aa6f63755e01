/*
 * Turns a permission request result into a workflow action for the document workflow. It builds a
 * PermissionStateUpdater from the result, the workflow and the camera state held here, passes the
 * workflow and that updater to the call below, and returns its result.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.CameraState
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class PermissionResultHandler(
    private val screen: DocumentWorkflow,
    private val cameraState: CameraState,
) : (PermissionRequestWorkflow.Output) -> WorkflowAction<DocumentWorkflow.Input, CameraState, DocumentWorkflow.Output> {
    override fun invoke(
        permissionStatus: PermissionRequestWorkflow.Output
    ): WorkflowAction<DocumentWorkflow.Input, CameraState, DocumentWorkflow.Output> {
        return androidx.camera.camera2.internal.compat.quirk.g.e(
            screen,
            PermissionStateUpdater(permissionStatus, screen, cameraState)
        )
    }
}
