/*
 * Action body that stores a new second street line. The address input is rebuilt through
 * createWithLine2 and replaces the old component in the captured form state, and componentErrors
 * is recomputed for the "street_2" field.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

class UpdateStreetTwoLambda(
    val formState: UiState.Displaying,
    val component: UiComponent,
    val streetTwo: String,
    val fieldFactory: AddressFieldFactory,
) : (WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output>.Updater) {
        // Throws ClassCastException unless component implements InputAddressComponentFactory.
        val updatedComponents = formState.components.replaceComponent(
            replaced = component,
            replacement = (component as InputAddressComponentFactory).createWithLine2(streetTwo),
        )
        // formatFieldName receives the component name, current errors, field key and whether the
        // text is empty, so "" passes true and "Apt 4" passes false; its result replaces
        // componentErrors.
        updater.state = formState.copy(
            components = updatedComponents,
            componentErrors = fieldFactory.formatFieldName(
                component.name,
                formState.componentErrors,
                "street_2",
                streetTwo.isEmpty()
            )
        )
    }
}
