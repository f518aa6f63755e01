/*
 * Action body that marks the triggering button as loading and swaps the address sheet in the
 * form's components for a restyled copy. It also sets a CreateReusablePersona pending action
 * carrying addressState as passed in.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.ComponentStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

class UpdateAddressComponentLambda(
    val formState: UiState,
    val addressState: CreatePersonaSheetComponent,
    val component: UiComponent,
) : (WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) {
        // Throws ClassCastException unless formState is Displaying. A component that is not a
        // ButtonComponent skips setLoading, and the state written below is built from this
        // captured state, not updater.state.
        formState as UiState.Displaying
        (component as? ButtonComponent)?.setLoading(true)

        // The copy gets new ComponentStyles that keep styles.config. Its items pass through
        // replaceComponent with component as both old and new entry, and stay null when
        // styles.items is null.
        val styles = addressState.styles
        updater.state = formState.copy(
            components = formState.components.replaceComponent(addressState, addressState.copy(
                styles = ComponentStyles(styles.items?.replaceComponent(component, component), styles.config)
            )),
            pendingAction = UiState.PendingAction.CreateReusablePersona(addressState)
        )
    }
}
