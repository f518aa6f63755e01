package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.LayoutInflater
import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputMaskedTextBinding
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputPhoneNumberBinding
import com.squareup.workflow1.ui.control

/**
 * A masked text input: the text typed is formatted to the mask ('#' digit, '@' letter, '*' either)
 * and kept in the component's text controller; its input style is applied once laid out.
 */
internal fun createInputMaskedTextView(component: InputMaskedTextComponent, viewContext: ComponentViewContext): View {
    val binding = InputMaskedTextBinding.inflate(LayoutInflater.from(viewContext.context))
    binding.textInputLayout.hint = component.config.attributes?.label
    component.config.attributes?.mask?.takeIf { it.isNotBlank() }?.let {
        binding.editText.addTextChangedListener(PatternFormattingWatcher(it))
    }
    component.textController.control(binding.editText)
    viewContext.afterLayout(MaskedTextStyleApplier(component, binding))
    return binding.root
}

/** A phone-number input kept in the component's text controller, with its input style. */
internal fun createInputPhoneNumberView(component: InputPhoneNumberComponent, viewContext: ComponentViewContext): View {
    val binding = InputPhoneNumberBinding.inflate(LayoutInflater.from(viewContext.context))
    component.textController.control(binding.editText)
    viewContext.afterLayout(InputPhoneNumberStyleApplier(component, binding))
    return binding.root
}
