package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * Maps an option to its value; the output is the same as OptionTextMapper.
 */
val OptionValueMapper: (OptionItem) -> CharSequence = { it.value }
