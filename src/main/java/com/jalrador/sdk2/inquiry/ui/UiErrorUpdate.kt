/*
 * Puts a UI transition's errors onto the displayed step, keeping its components, step name and
 * styles.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker

internal class UiErrorUpdate(
    private val state: UiState.Displaying,
    private val networkResult: UiTransitionWorker.UiTransitionResult
) : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(p1: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        // A result of any other type throws ClassCastException.
        val errors = (networkResult as UiTransitionWorker.UiTransitionResult.UiTransitionErrors).errors
        // Null goes where NetworkErrorHandler puts its connection message, so a message left from
        // a recoverable failure is dropped.
        p1.state = UiState.Displaying(state.components, state.stepName, errors, state.styles, null)
    }
}
