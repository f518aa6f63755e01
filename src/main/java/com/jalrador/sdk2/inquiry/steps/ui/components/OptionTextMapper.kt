package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * Shows an option by its value, not its text; the output is the same as OptionValueMapper.
 */
val OptionTextMapper: (OptionItem) -> CharSequence = { it.value }
