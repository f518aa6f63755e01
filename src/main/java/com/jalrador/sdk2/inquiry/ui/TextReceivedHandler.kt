/*
 * Handles text callbacks for one component. Each value yields an action that rebuilds that
 * component and recomputes its error entry through AddressFieldFactory, both from the same
 * captured displayed state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.StringComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Builds an action that replaces [component] with the copy its [StringComponentFactory] creates
 * from the received text, and updates the component errors for an empty value.
 */
internal class TextReceivedHandler(
  private val state: UiState.Displaying,
  private val component: UiComponent,
  private val factory: AddressFieldFactory
) : (String?) -> WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> {
  override fun invoke(
    text: String?
  ): WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> = run {
    action {
      // The component must implement StringComponentFactory, or the cast throws when the action is
      // applied. Null and empty text both count as empty, so null marks the field empty but a
      // single space does not.
      nextState =
        state.copy(
          components =
            ComponentFactory.replaceComponent(
              components = state.components,
              oldComponent = component,
              newComponent = (component as StringComponentFactory).createComponent(text)
            ),
          componentErrors =
            factory.updateComponentErrors(
              isEmpty = text.isNullOrEmpty(),
              componentErrors = state.componentErrors,
              componentName = component.name
            )
        )
    }
  }
}
