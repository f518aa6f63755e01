/*
 * Action body that writes the captured form state, with hasRequestedGpsPermissions set to false,
 * as the new state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction

internal class ResetSubmitStateLambda(
    val formState: UiState
) : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        // Throws ClassCastException unless formState is Displaying.
        formState as UiState.Displaying
        updater.state = formState.copy(
            hasRequestedGpsPermissions = false
        )
    }
}
