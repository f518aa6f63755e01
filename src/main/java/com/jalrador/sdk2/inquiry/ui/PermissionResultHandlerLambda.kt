package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

class PermissionResultHandlerLambda(
    val permissionResult: PermissionRequestWorkflow.Output,
    val renderContext: StatefulWorkflow<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output, Any>.RenderContext,
    val workflow: InquiryWorkflow,
    val requestFlag: Boolean,
    val formState: UiState
) :
    (WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) -> Unit {
    /**
     * updater.state is never changed here; each branch only queues another action on the sink.
     */
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) {
        // Branches on the enum ordinal, so reordering the status constants changes which action is
        // sent. Any ordinal above 2 sends nothing.
        when (permissionResult.permissionState.status.ordinal) {
            0 -> {
                renderContext.actionSink.send(
                    g.e(
                        workflow,
                        ClearAddressErrorLambda
                    )
                )
            }
            1 -> {
                // For ordinal 1, requestFlag chooses between ClearSecondaryErrorLambda and
                // IncrementStepIndexLambda.
                if (requestFlag) {
                    renderContext.actionSink.send(
                        g.e(
                            workflow,
                            ClearSecondaryErrorLambda
                        )
                    )
                } else {
                    renderContext.actionSink.send(
                        g.e(
                            workflow,
                            IncrementStepIndexLambda(formState)
                        )
                    )
                }
            }
            2 -> {
                renderContext.actionSink.send(
                    g.e(
                        workflow,
                        ResetSubmitStateLambda(formState)
                    )
                )
            }
        }
    }
}
