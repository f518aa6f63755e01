/*
 * Handles choosing an address search result. The given text becomes the component's selected
 * search result id, and the component is marked as loading autocomplete. The updated copy then
 * replaces the original in the Displaying state. The state cast runs only when the sent action is
 * applied.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentCopier
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

internal class SubmitAddressFields(
    private val sink: com.squareup.workflow1.StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    private val state: UiState,
    private val workflow: UiWorkflow
) : (Any?, Any?) -> Unit {
    override fun invoke(componentBase: Any?, textBase: Any?) {
        val component = componentBase as InputAddressComponent
        // Both arguments are cast before sending, so a wrong type throws before any action is
        // queued.
        val text = textBase as String

        sink.actionSink.send(
            workflow.action("") {
                val displaying = this@SubmitAddressFields.state as UiState.Displaying
                // Each copy takes over the state of the component it was made from.
                val selected = component.copy(selectedSearchResultId = text)
                InputAddressComponentCopier.copyAddressFields(selected, component)
                // The loading flag is set on the copy that already holds the selected id, so the
                // final component carries both changes.
                val loading = selected.copy(isAddressAutocompleteLoading = true)
                InputAddressComponentCopier.copyAddressFields(loading, selected)
                this.state = displaying.copy(
                    components = replaceComponent(
                        components = displaying.components,
                        target = component,
                        replacement = loading
                    )
                )
            }
        )
    }
}
