package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputSelectBinding
import com.jalrador.sdk2.inquiry.steps.ui.inputSelect.InputSelectSheet
import com.jalrador.sdk2.inquiry.steps.ui.styling.InputSelectStyler

/**
 * A select input: a field showing the chosen options' texts; a press opens the options in a
 * bottom sheet over the screen, and the options chosen there go to the component's shared
 * selection (its options formatter), which the step submits.
 */
internal fun <T> createInputSelectView(component: T, viewContext: ComponentViewContext): View
    where T : InputSelectComponent, T : SelectComponentFactory {
    val binding = InputSelectBinding.inflate(LayoutInflater.from(viewContext.context))
    val selection = component.getOptionsFormatter()
    binding.textInputLayout.hint = component.label
    fun showSelection() = binding.editText.setText(selection.selectedOptions.joinToString { it.text })
    showSelection()
    var sheet: InputSelectSheet? = null
    binding.editText.setOnClickListener { view ->
        val screen = generateSequence(view.parent) { it.parent }.filterIsInstance<CoordinatorLayout>().lastOrNull()
            ?: return@setOnClickListener
        val shown = sheet ?: InputSelectSheet(screen).also { sheet = it }
        shown.show(component.createComponent(selection.selectedOptions) as InputSelectComponent) {
            selection.selectedOptions = it
            showSelection()
        }
    }
    if (component is MultiSelectComponent) {
        viewContext.afterLayout(InputSelectStyleApplier(component, binding))
    } else {
        component.style?.let { viewContext.afterLayout { InputSelectStyler.applyInputSelectStyle(binding.textInputLayout, it) } }
    }
    return binding.root
}
