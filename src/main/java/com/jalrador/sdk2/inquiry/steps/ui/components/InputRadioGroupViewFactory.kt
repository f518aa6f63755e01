package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputRadioGroupBinding
import com.jalrador.sdk2.inquiry.steps.ui.databinding.RadioGroupTextBinding

/**
 * A radio group: its label over one row per option (title, and description where it has one).
 * Checking a row unchecks the others and sets the group's value to the option's; the prefilled
 * value starts checked. The server's styles are applied once the step is laid out.
 */
internal fun createInputRadioGroupView(component: InputRadioGroupComponent, viewContext: ComponentViewContext): View {
    val inflater = LayoutInflater.from(viewContext.context)
    val group = RadioGroupTextBinding.inflate(inflater)
    group.text.text = component.config.attributes?.label
    group.text.visibility = if (component.config.attributes?.label == null) View.GONE else View.VISIBLE
    val radioButtons = ArrayList<RadioButton>()
    component.config.attributes?.options?.forEach { option ->
        val row = InputRadioGroupBinding.inflate(inflater, group.container)
        row.titleText.text = option.text
        row.descriptionText.text = option.description
        row.descriptionText.visibility = if (option.description == null) View.GONE else View.VISIBLE
        row.radioButton.isChecked = option.value == component.textController.textValue
        row.radioButton.setOnCheckedChangeListener(RadioGroupCheckedListener(radioButtons, component, option))
        row.root.setOnClickListener { row.radioButton.isChecked = true }
        radioButtons += row.radioButton
        viewContext.afterLayout(InputRadioGroupStyleApplier(component, row))
    }
    viewContext.afterLayout(InputRadioGroupTextStyleApplier(component, group))
    viewContext.afterLayout(InputRadioGroupMarginsApplier(component, group))
    return group.root
}
