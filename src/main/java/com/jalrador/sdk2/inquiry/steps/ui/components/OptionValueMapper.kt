package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * Maps an option to its value.
 */
val OptionValueMapper: (OptionItem) -> CharSequence = { it.value }
