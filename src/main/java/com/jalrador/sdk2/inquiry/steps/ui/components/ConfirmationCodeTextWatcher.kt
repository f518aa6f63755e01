/*
 * Handles a text change in one field of a multi-field confirmation code. It first copies the
 * combined code from the binding into the component's text controller. It then spreads a long
 * entry across all fields, trims the field to one character, or moves focus. Each instance is tied
 * to one field and its neighbours, and a null neighbour marks the first or last field.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.widget.EditText
import android.widget.TextView
import com.jalrador.sdk2.inquiry.shared.hideKeyboard
import com.jalrador.sdk2.inquiry.shared.databinding.ConfirmationCodeBinding

internal class ConfirmationCodeTextWatcher(
  private val component: InputConfirmationCodeComponent,
  private val binding: ConfirmationCodeBinding,
  private val editTexts: List<EditText?>,
  private val inputField: EditText,
  private val previousField: EditText?,
  private val nextField: EditText?,
) : (String) -> Unit {
  override fun invoke(text: String) {
    component.textController.textValue = binding.codeText()

    // Example: with 4 fields and text "123456", offset is 2, so the fields receive '3', '4', '5'
    // and '6'.
    if (text.length >= editTexts.size) {
      if (text.length >= editTexts.size) {
        // Spread the last characters of the entered text over all fields
        repeat(editTexts.size) { i ->
          val offset = text.length - editTexts.size
          val textView: TextView? = editTexts[i]
          textView?.text = text[offset + i].toString()
        }
      }
    } else if (text.length > 1) {
      // Keep a single character, depending on the cursor position
      if (inputField.selectionStart == 1) {
        inputField.setText(text.first().toString())
      } else {
        inputField.setText(text.last().toString())
      }
    } else if (text.isBlank() && previousField != null) {
      previousField.requestFocus()
    } else if (!text.isBlank() && nextField != null) {
      nextField.requestFocus()
    } else if (!text.isBlank()) {
      // Last field filled in: notify and hide the keyboard
      component.inputFilter.onInputDismissed()
      binding.inputLayout.apply {
        editText?.context?.let { context ->
          context.hideKeyboard()
        }
        editText?.clearFocus()
      }
    }
  }
}
