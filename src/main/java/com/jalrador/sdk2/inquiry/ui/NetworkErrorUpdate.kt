/*
 * Handles a failed event for a pending create-persona action. A network failure becomes a fatal
 * error message with the back step cleared. Any other failure puts the persona sheet component
 * back with isLoading false and also clears the back step.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory

class NetworkErrorUpdate(
    val result: InquiryViewModel.Event,
    val state: UiState.Displaying,
    val context: InquiryWorkflow,
    val params: UiState.PendingAction
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        // The event must be a Failure, and in the else branch the params must be a
        // CreateReusablePersona action, or the casts throw.
        if ((result as InquiryViewModel.Event.Failure).errorInfo is InternalErrorInfo.NetworkErrorInfo) {
            updater.b = state.copy(
                fatalError = context.appContext.getString(
                    R.string.pi2_network_connection_error
                ),
                backStep = null
            )
        } else {
            // This mirrors BlockingComponentUpdate, so a non-network failure leaves the same state
            // that an Initial event produces.
            updater.b = state.copy(
                components = ComponentFactory.replaceComponent(
                    state.components,
                    (params as UiState.PendingAction.CreateReusablePersona).createPersonaSheetComponent,
                    params.createPersonaSheetComponent.copy(
                        isLoading = false
                    )
                ),
                backStep = null
            )
        }
    }
}
