/*
 * Applies a permission request result to the document workflow's camera state from inside an
 * action updater. An authorized result sets the camera running only when the availability check
 * passes, otherwise no camera status; a cancelled or declined result sets no camera status; any
 * other result leaves the state as it was.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.CameraState
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow
import com.jalrador.sdk2.inquiry.permissions.PermissionState

internal class PermissionStateUpdater(
    private val permissionStatus: PermissionRequestWorkflow.Output,
    private val screen: DocumentWorkflow,
    private val cameraState: CameraState,
) : (WorkflowAction<DocumentWorkflow.Input, CameraState, DocumentWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
        machineState: WorkflowAction<DocumentWorkflow.Input, CameraState, DocumentWorkflow.Output>.Updater
    ) {
        when (permissionStatus.permissionState.status) {
            PermissionState.PermissionStateEnum.Authorized -> {
                // The check receives the localized camera error string; both possible new states
                // are built from the captured camera state, not from the updater's current state.
                machineState.state = if (screen.cameraPermissions.isCameraAvailable(screen.resources.getString(R.string.pi2_camera_error))) {
                    cameraState.withStatus(CameraState.CameraStatus.CameraRunning)
                } else {
                    cameraState.withStatus(CameraState.CameraStatus.None)
                }
            }
            PermissionState.PermissionStateEnum.Cancelled,
            PermissionState.PermissionStateEnum.Declined,
            -> {
                machineState.state = cameraState.withStatus(CameraState.CameraStatus.None)
            }
            else -> {
                // ignore all other states
            }
        }
    }
}
