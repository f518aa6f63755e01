/*
 * Applies the title's configured text style to its title text view when invoked, and does nothing
 * when the config has no styles.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.TitleComponentBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class TitleStyleApplier(
    private val title: TitleComponent,
    private val binding: TitleComponentBinding
) : () -> Unit {
    override fun invoke() {
        title.config.styles?.let {
            TextViewStyler.applyTextStyle(binding.tvTitle, it)
        }
    }
}
