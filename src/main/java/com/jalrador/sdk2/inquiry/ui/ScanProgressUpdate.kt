/*
 * Wraps each received number in an action whose update logic lives in ApplyNumberState. This class
 * only captures the state, component and AddressFieldFactory and passes them on together with the
 * number.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Builds an action that applies a received number to [component] through [ApplyNumberState].
 */
internal class ScanProgressUpdate(
  val state: UiState.Displaying,
  val component: UiComponent,
  private val factory: AddressFieldFactory
) : (Number) -> WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> {
  override fun invoke(
    progress: Number
  ): WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> = run {
    action("", ApplyNumberState(state, component, progress, factory))
  }
}
