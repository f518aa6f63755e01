/*
 * Function object that, when invoked, applies the text component's configured style to the bound
 * text view.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.TextComponentBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class TextComponentStyler(
    private val component: TextComponent,
    private val binding: TextComponentBinding
) : () -> Unit {

    override fun invoke() {
        // Without configured styles the view is left untouched.
        component.config.styles?.let { style ->
            TextViewStyler.applyTextStyle(binding.textView, style)
        }
    }
}
