/*
 * Predicate that is true only for TextInputLayout instances; InputStylesApplier uses the shared
 * instance to filter child views.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.google.android.material.textfield.TextInputLayout

internal class TextInputLayoutFilter : (Any?) -> Boolean {
  override fun invoke(view: Any?): Boolean {
    return view is TextInputLayout
  }

  companion object {
    val TEXT_INPUT_LAYOUT_FILTER = TextInputLayoutFilter()
  }
}
