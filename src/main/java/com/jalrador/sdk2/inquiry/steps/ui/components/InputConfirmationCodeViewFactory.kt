package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.shared.databinding.ConfirmationCodeBinding

/**
 * A confirmation code typed one character a field: the prefill is spread over the fields, typing
 * moves on to the next field (a pasted code fills them all), a backspace in an empty field goes
 * back, and the code is kept in the component's text controller. The input style is applied to
 * every field once laid out.
 */
internal fun createInputConfirmationCodeView(component: InputConfirmationCodeComponent, viewContext: ComponentViewContext): View {
    val binding = ConfirmationCodeBinding.inflate(LayoutInflater.from(viewContext.context))
    val fields = binding.root.children.filter(TextInputLayoutFilter.TEXT_INPUT_LAYOUT_FILTER)
        .map { (it as TextInputLayout).editText }.toList()
    component.textController.textValue.forEachIndexed { i, char -> fields.getOrNull(i)?.setText(char.toString()) }
    fields.forEachIndexed { i, field ->
        field ?: return@forEachIndexed
        val watcher = ConfirmationCodeTextWatcher(component, binding, fields, field, fields.getOrNull(i - 1), fields.getOrNull(i + 1))
        field.doAfterTextChanged { watcher(it.toString()) }
        fields.getOrNull(i - 1)?.let { field.setOnKeyListener(BackspaceKeyListener(field, EmptyFieldBackspaceAction(it))) }
    }
    viewContext.afterLayout(InputStylesApplier(binding, component))
    return binding.root
}
