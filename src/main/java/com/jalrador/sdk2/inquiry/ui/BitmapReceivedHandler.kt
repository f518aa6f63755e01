/*
 * Acts as a callback from a bitmap to a workflow action. The displayed state and the target
 * component are fixed when the handler is built. Each bitmap passed to invoke yields an action
 * whose next state holds the rebuilt component list.
 */
package com.jalrador.sdk2.inquiry.ui

import android.graphics.Bitmap
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.BitmapComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Builds an action that replaces [component] with the copy its [BitmapComponentFactory] creates
 * from the received bitmap.
 */
internal class BitmapReceivedHandler(
  private val state: UiState.Displaying,
  private val component: UiComponent
) : (Bitmap) -> WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> {
  override fun invoke(
    bitmap: Bitmap
  ): WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> = run {
    // The component must implement BitmapComponentFactory; otherwise the cast throws
    // ClassCastException when the action is applied, not when invoke returns.
    action {
      nextState =
        state.copy(
          components =
            ComponentFactory.replaceComponent(
              components = state.components,
              oldComponent = component,
              newComponent = (component as BitmapComponentFactory).createComponent(bitmap)
            )
        )
    }
  }
}
