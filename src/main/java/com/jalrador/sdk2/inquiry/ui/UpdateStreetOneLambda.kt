/*
 * Action body that stores a new first street line. It builds an updated address input from the
 * text, puts it in place of the old component in the captured form state, and recomputes
 * componentErrors for the "street_1" field.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentCopier
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

class UpdateStreetOneLambda(
    val formState: UiState.Displaying,
    val component: UiComponent,
    val streetOne: String,
    val fieldFactory: AddressFieldFactory,
) : (WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) {
        // The cast throws unless component implements InputAddressComponentFactory. createWithLine1
        // receives streetOne, and street1 is then set again through copy.
        val baseComponent = (component as InputAddressComponentFactory).createWithLine1(streetOne)
        // copy returns a new instance, so baseComponent keeps its own street1 value.
        val updatedComponent = baseComponent.copy(street1 = streetOne)
        // Both components are passed to InputAddressComponentCopier, but only updatedComponent is
        // stored afterwards.
        InputAddressComponentCopier.copyAddressFields(updatedComponent, baseComponent)
        // The replaced entry is the original component, not baseComponent.
        val updatedComponents = formState.components.replaceComponent(
            replaced = component,
            replacement = updatedComponent
        )
        // The empty check uses streetOne, so an empty line passes true to formatFieldName, whose
        // result replaces componentErrors; the other fields of the captured state are kept.
        updater.state = formState.copy(
            components = updatedComponents,
            componentErrors = fieldFactory.formatFieldName(
                component.name,
                formState.componentErrors,
                "street_1",
                streetOne.isEmpty()
            )
        )
    }
}
