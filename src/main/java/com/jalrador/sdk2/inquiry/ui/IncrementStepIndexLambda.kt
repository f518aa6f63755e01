/*
 * Action body that advances the numeric string requestPermissionKey of the captured form state by
 * one and writes the result as the new state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction

internal class IncrementStepIndexLambda(
    val formState: UiState
) :
    (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        // Throws ClassCastException unless formState is Displaying; the cast also smart-casts it
        // for the lines below.
        formState as UiState.Displaying
        // The key must parse as Int or toInt throws NumberFormatException; for example, "3"
        // becomes "4".
        val nextRequestKey = (formState.requestPermissionKey.toInt() + 1).toString()
        updater.state = formState.copy(
            requestPermissionKey = nextRequestKey
        )
    }
}
