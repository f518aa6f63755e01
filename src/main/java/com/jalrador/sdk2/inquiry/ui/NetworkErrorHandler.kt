/*
 * Resolves a failed UI transition into one of two outcomes. The choice depends on whether the
 * failure's network error info reports itself recoverable. The outcome is either a new displayed
 * state on the same step or a NetworkErrorEvent output.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker

internal class NetworkErrorHandler(
    private val networkResult: UiTransitionWorker.UiTransitionResult,
    private val state: UiState.Displaying,
    private val workflow: UiWorkflow
) : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(p1: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        // Throws ClassCastException for any result other than UiTransitionFailure, so only
        // failures may be passed in.
        val failure = networkResult as UiTransitionWorker.UiTransitionResult.UiTransitionFailure
        // A recoverable failure stays on the step with no component errors and the connection
        // message set.
        if (failure.networkErrorInfo.isRecoverable()) {
            // Components, step name and styles are reused from the captured state, not read from
            // the updater.
            p1.state = UiState.Displaying(
                state.components,
                state.stepName,
                emptyList(),
                state.styles,
                workflow.context.getString(R.string.pi2_network_connection_error)
            )
        } else {
            // The state is left as the updater holds it. The failure's message and error info go
            // out unchanged.
            p1.setOutput(
                UiWorkflow.Output.NetworkErrorEvent(
                    failure.message,
                    failure.networkErrorInfo
                )
            )
        }
    }
}
