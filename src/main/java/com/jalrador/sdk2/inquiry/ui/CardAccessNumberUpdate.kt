/*
 * Applies a changed card access number to the NFC scan component of the displayed step. It copies
 * the component with the new number and swaps the copy into the step's component list. It then
 * refreshes the component errors through the date field helper and sets the result on the updater.
 * The new state is built from the state captured at construction, so it replaces whatever state
 * the updater held.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

internal class CardAccessNumberUpdate(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val cardAccessNumber: String,
    private val helper: DateFieldHelper,
) : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.InquiryOutput>.Updater) -> Unit {
    override fun invoke(p1: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.InquiryOutput>.Updater) {
        // Throws ClassCastException when the captured component is not a
        // GovernmentIdNfcScanComponent.
        val nfcComponent = component as GovernmentIdNfcScanComponent
        val updatedComponent = nfcComponent.copy(
            cardAccessNumber = cardAccessNumber,
        )
        // The copy does not carry over these properties
        updatedComponent.documentNumberController = nfcComponent.documentNumberController
        updatedComponent.dateOfBirthController = nfcComponent.dateOfBirthController
        updatedComponent.expirationDateController = nfcComponent.expirationDateController
        updatedComponent.cardAccessNumberController = nfcComponent.cardAccessNumberController
        updatedComponent.nfcDataController = nfcComponent.nfcDataController
        updatedComponent.nfcScanState = nfcComponent.nfcScanState

        // The replacement keeps the same controller objects and scan state as the component it
        // replaces.
        val newComponents = state
            .components
            .replaceComponent(
                from = component,
                to = updatedComponent
            )

        // Only whether the new text is empty reaches the error formatting, not its content.
        val empty = cardAccessNumber.isEmpty()

        val name = component.name
        val error = state.componentErrors

        // The helper receives the component name, the current errors and the field key, and its
        // result replaces componentErrors as a whole.
        val newErrorFormatted = helper.formatFieldName(name, error, "card_access_number", empty)

        val newState = state
            .copy(
                components = newComponents,
                componentErrors = newErrorFormatted
            )

        p1.state = newState
    }
}
