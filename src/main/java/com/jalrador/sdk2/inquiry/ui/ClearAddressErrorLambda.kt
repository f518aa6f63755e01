/*
 * Action body that sets isSubmitting to true when the current state is Displaying; any other state
 * returns early and leaves the updater's state unchanged.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction

internal object ClearAddressErrorLambda :
    (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        val nextState = updater.state as? UiState.Displaying ?: return
        updater.state = nextState.copy(
            isSubmitting = true
        )
    }
}
