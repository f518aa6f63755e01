package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentCopier

internal class SubmitAddressFields(
    private val sink: com.squareup.workflow1.n<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput, Any>.a_2,
    private val state: UiState,
    private val workflow: InquiryWorkflow
) : (Any?, Any?) -> Unit {
    /**
     * Stores the chosen search result id on the address component and marks it loading until a
     * lookup result replaces it.
     */
    override fun invoke(componentBase: Any?, textBase: Any?) {
        val component = componentBase as InputAddressComponent
        val text = textBase as String

        sink.b.c().d(
            g.e(workflow) {
                // Throws ClassCastException unless the captured state is Displaying when the
                // action runs.
                val displaying = state as UiState.Displaying
                // Each copy takes over the state of the component it was made from.
                val selected = component.copy(selectedSearchResultId = text)
                // copyState must run on each copy before the next copy is made from it.
                InputAddressComponentCopier.copyState(selected, component)
                val loading = selected.copy(isLoading = true)
                InputAddressComponentCopier.copyState(loading, selected)
                b = displaying.copy(
                    components = ComponentFactory.replaceComponent(
                        oldComponents = displaying.components,
                        oldComponent = component,
                        newComponent = loading
                    )
                )
            }
        )
    }
}
