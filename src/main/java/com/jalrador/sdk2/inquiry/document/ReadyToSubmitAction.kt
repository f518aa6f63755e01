/*
 * Moves the document workflow into a ready-to-submit list state. It keeps the current documents
 * and documentId and swaps only the submit status.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction

/**
 * Ready to submit a document file
 */
internal object ReadyToSubmitAction :
  (WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) {
    // The state is rebuilt as DocumentList whatever state it was in before: documents and
    // documentId are read from the current state, and the last field is reset to null.
    updater.state = DocumentWorkflow.CameraState.DocumentList(
      updater.state.documents,
      updater.state.documentId,
      DocumentWorkflow.CameraState.SubmitStatus.ReadyToSubmit,
      null
    )
  }
}
