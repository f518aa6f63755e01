/*
 * Switches the camera state to picking an image from the photo library. withStatus and
 * withUploading are chained and the result is assigned back, so the new status and uploading=false
 * land together.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction

/** Select from photo library intent */
internal object SelectFromPhotoLibraryAction :
    (WorkflowAction<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) {
        updater.state = updater.state.withStatus(DocumentWorkflow.CameraState.CameraStatus.SelectImageFromPhotoLibrary)
            .withUploading(false)
    }
}
