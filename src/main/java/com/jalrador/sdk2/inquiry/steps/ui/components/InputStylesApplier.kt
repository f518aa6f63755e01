/*
 * Walks the direct children of the binding's root and applies the component's configured input
 * styles to each child that is a TextInputLayout. When the config has no styles, nothing changes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.shared.databinding.ConfirmationCodeBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle

internal class InputStylesApplier(
  val binding: ConfirmationCodeBinding,
  val component: InputConfirmationCodeComponent,
) : () -> Unit {
  override fun invoke() {
    binding.root
      .children
      .filter(TextInputLayoutFilter.TEXT_INPUT_LAYOUT_FILTER)
      .forEach { view ->
        val textInputLayout = view as TextInputLayout
        component.config.styles?.let { styles ->
          applyInputStyle(textInputLayout, styles)
        }
      }
  }
}
