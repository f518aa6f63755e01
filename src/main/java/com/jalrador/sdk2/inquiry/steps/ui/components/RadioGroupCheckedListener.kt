/*
 * Makes separate radio buttons act as one exclusive group. When a button is checked, it unchecks
 * the others and writes the chosen option's value to the group's text controller.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.widget.CompoundButton
import android.widget.RadioButton
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal class RadioGroupCheckedListener(
    private val radioButtons: ArrayList<RadioButton>,
    private val group: InputRadioGroupComponent,
    private val option: UiComponentConfig.OptionWithDescription
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking the others calls their listeners with false; those calls are ignored here, so
        // the loop ends.
        if (isChecked) {
            radioButtons.filter { it != buttonView }.forEach {
                it.isChecked = false
            }
            // Looks up by text, so duplicate texts pick the first match. No match, or a null
            // value, leaves textValue unchanged.
            group.config.attributes?.options?.find {
                it.text == (option.text)
            }?.value?.let { group.textController.textValue = it }
        }
    }
}
