/*
 * Given a workflow Updater, replaces the NFC scan component with a copy holding the new
 * expirationDate and recomputes the expiration_date field error. It stores the new component list
 * and errors in a copy of the captured ScreenProps as the updater's state. The five controllers
 * stay the same objects, so they are shared between the old and new component.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent
import com.jalrador.sdk2.inquiry.ui.UiState.ScreenProps

class ExpirationDateUpdater(
    private val props: ScreenProps,
    private val component: UiComponent,
    private val expirationDate: String?,
    private val helper: DateFieldHelper
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val worker = p1 as WorkflowAction<*, Any?, *>.Updater

        val props = props
        val nfcComponent = component as GovernmentIdNfcScanComponent
        val updatedComponent = nfcComponent.copy(expirationDate = expirationDate)
        // Runtime state is not part of copy(), so carry it over.
        updatedComponent.documentNumberController = nfcComponent.documentNumberController
        updatedComponent.dateOfBirthController = nfcComponent.dateOfBirthController
        updatedComponent.expirationDateController = nfcComponent.expirationDateController
        updatedComponent.cardAccessNumberController = nfcComponent.cardAccessNumberController
        updatedComponent.nfcDataController = nfcComponent.nfcDataController
        // The original component identifies the entry to replace. The whole new state is derived
        // from the props captured when this updater was built.
        val newComponentList = props.components.replaceComponent(
            component,
            updatedComponent
        )
        // Passes true when the text is null or empty and false for any non-empty text.
        val newComponentErrors =
            helper.formatFieldName(
                component.name,
                props.componentErrors,
                "expiration_date",
                expirationDate.isNullOrEmpty()
            )
        worker.state = props.copy(
            components = newComponentList,
            componentErrors = newComponentErrors
        )
    }
}
