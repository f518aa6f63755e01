/*
 * Switches the camera state to picking a file from documents. withStatus and withUploading are
 * chained and the result is assigned back, so the new status and uploading=false land together.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction

/** Select from documents intent */
internal object SelectFromDocumentsAction :
    (WorkflowAction<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) {
        updater.state = updater.state.withStatus(DocumentWorkflow.CameraState.CameraStatus.SelectFileFromDocuments)
            .withUploading(false)
    }
}
