/*
 * Gives a checkbox input's autocomplete controller, and builds an InputCheckboxComponent for a new
 * checked value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController

internal interface CheckboxComponentFactory<T : UiComponent> {
    fun createCheckbox(newValue: Boolean): InputCheckboxComponent

    val twoStateViewController: AutocompleteController
}
