/*
 * Turns a document select result into a workflow action. A selected document becomes an upload
 * capture request passed to BuildReviewState, and a cancellation uses CaptureStateUpdater.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.launchers.DocumentSelectWorker

class LauncherResultHandler(
    private val workflow: GovernmentIdWorkflow,
    private val launcher: LauncherConfig.Launcher,
    private val state: State
) : (DocumentSelectWorker.DocumentSelectResult) -> WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output> {
    override fun invoke(
        result: DocumentSelectWorker.DocumentSelectResult
    ): WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output> =
        when (result) {
            is DocumentSelectWorker.DocumentSelectResult.DocumentSelected -> {
                // The chosen file becomes a single frame. The request config comes from the
                // launcher's candidate and the source from the Uploading state's upload source,
                // and the cast throws for any other state.
                val frames = listOf(Frame(result.path))
                val requestConfig = CaptureUtils.toRequestConfig(launcher.candidate)
                val selectedUploadSource = toCaptureSource((state as State.Uploading).uploadSource)
                val captureRequest = CaptureSetup.Request(
                    frames,
                    requestConfig,
                    selectedUploadSource,
                    CaptureSetup.CaptureMethod.UPLOAD
                )
                // Returns the action g.e gives for the workflow and a BuildReviewState holding the
                // state, request and display name.
                androidx.camera.camera2.internal.compat.quirk.g.e(
                    workflow,
                    BuildReviewState(state, captureRequest, result.displayName)
                )
            }

            DocumentSelectWorker.DocumentSelectResult.Cancelled ->
                androidx.camera.camera2.internal.compat.quirk.g.e(
                    workflow,
                    CaptureStateUpdater(state)
                )
        }
}
