/*
 * Action body that stores a new city value. The address input is rebuilt with the city and
 * replaces the old component in the captured form state's components, and componentErrors is
 * recomputed for the "city" field.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

class UpdateCityLambda(
    val formState: UiState.Displaying,
    val component: UiComponent,
    val city: String,
    val fieldFactory: AddressFieldFactory,
) : (WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) {
        // Throws ClassCastException unless component implements InputAddressComponentFactory.
        val updatedComponents = formState.components.replaceComponent(
            replaced = component,
            replacement = (component as InputAddressComponentFactory).createWithCity(city),
        )
        // formatFieldName receives the component name, current errors, field key and whether the
        // city is empty, so "" passes true and "Lyon" passes false; its result replaces
        // componentErrors.
        updater.state = formState.copy(
            components = updatedComponents,
            componentErrors = fieldFactory.formatFieldName(
                component.name,
                formState.componentErrors,
                "city",
                city.isEmpty()
            )
        )
    }
}
