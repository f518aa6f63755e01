/*
 * Launches the document picker for images and PDFs, then marks the capture state as awaiting a
 * selection; any state other than Capture makes the cast throw.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class DocumentPickerAction(
    private val host: GovernmentIdWorkflow,
    private val state: State
) : (WorkflowAction<*, State, *>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<*, State, *>.Updater) {
        host.documentSelectWorker.launcher.launch(arrayOf("image/*", "application/pdf"))
        updater.state = (state as State.Capture).copy(awaitingDocumentSelection = true)
    }
}
