/*
 * Styles one radio option row. The title and description take their configured text styles when
 * those are present. Then the radio button's tint is taken from the title's resulting text color.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputRadioGroupBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyTextStyle

internal class InputRadioGroupStyleApplier(
    private val component: InputRadioGroupComponent,
    private val binding: InputRadioGroupBinding,
) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let {
            it.textBasedStyle?.let { textStyle ->
                applyTextStyle(binding.titleText, textStyle)
            }
        }

        component.config.styles?.let {
            it.descriptionTextStyle?.let { textStyle ->
                applyTextStyle(binding.descriptionText, textStyle)
            }
        }

        // This runs after the title styling so it picks up the color just set. Alpha 150 of 255 is
        // about 59% opaque. The tint is set even when styles is null.
        binding.radioButton.buttonTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(
            binding.titleText.currentTextColor, 150)
        )

    }
}
