/*
 * Turns scanned NFC data into a workflow action that rebuilds the government ID NFC scan component
 * with that data. The action puts the rebuilt component in place of the old one in the step's
 * component list. The replacement takes over the original's controller objects, so both instances
 * share them. The action emits no output, only a new state.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData

// Captures (state, component) to replace the NFC scan component with one holding the scanned data.
internal class NfcScanActionFactory(
    private val state: UiState.Displaying,
    private val component: UiComponent,
) : Function1<GovernmentIdNfcData, WorkflowAction<UiProps, UiState, Nothing>> {
    override fun invoke(nfcData: GovernmentIdNfcData): WorkflowAction<UiProps, UiState, Nothing> {
        return g.f {
            // Precondition: the component must be a GovernmentIdNfcScanComponent, or the cast
            // throws when the action runs, not when the factory is called.
            val updatedComponent = (component as GovernmentIdNfcScanComponent).copy(governmentIdNfcData = nfcData).also {
                // copy() does not carry the non-constructor controllers, so they are moved over by hand
                it.cardAccessNumberController = component.cardAccessNumberController
                it.documentNumberController = component.documentNumberController
                it.dateOfBirthController = component.dateOfBirthController
                it.expirationDateController = component.expirationDateController
                it.nfcDataController = component.nfcDataController
            }
            val updatedComponents = ComponentFactory.replaceComponent(
                components = this@NfcScanActionFactory.state.components,
                componentToBeReplaced = component,
                replacement = updatedComponent
            )
            // The state is copied from the one captured at construction, so only the components
            // list differs from it.
            state = this@NfcScanActionFactory.state.copy(
                components = updatedComponents
            )
        }
    }
}
