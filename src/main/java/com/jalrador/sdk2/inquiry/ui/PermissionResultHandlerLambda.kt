/*
 * Action body that reacts to a permission request result by sending one follow-up action, chosen
 * by the result's status, through the render context's action sink. The updater passed in is never
 * written here, so the state change happens only when the sent action runs.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow

internal class PermissionResultHandlerLambda(
    val permissionResult: PermissionRequestWorkflow.Output,
    val renderContext: StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    val workflow: UiWorkflow,
    val requestFlag: Boolean,
    val formState: UiState
) :
    (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        // Branches on the enum ordinal, so reordering the status constants changes which branch
        // runs; an ordinal above 2 sends nothing.
        when (permissionResult.permissionState.status.ordinal) {
            // Status 0 sends an action that sets isSubmitting on a Displaying state.
            0 -> {
                renderContext.actionSink.send(
                    workflow.action(
                        "",
                        ClearAddressErrorLambda
                    )
                )
            }
            1 -> {
                // With requestFlag set, status 1 also sets isSubmitting; without it, the captured
                // form state's requestPermissionKey is advanced by one.
                if (requestFlag) {
                    renderContext.actionSink.send(
                        workflow.action(
                            "",
                            ClearSecondaryErrorLambda
                        )
                    )
                } else {
                    renderContext.actionSink.send(
                        workflow.action(
                            "",
                            IncrementStepIndexLambda(formState)
                        )
                    )
                }
            }
            // Status 2 writes the captured form state with hasRequestedGpsPermissions cleared.
            2 -> {
                renderContext.actionSink.send(
                    workflow.action(
                        "",
                        ResetSubmitStateLambda(formState)
                    )
                )
            }
        }
    }
}
