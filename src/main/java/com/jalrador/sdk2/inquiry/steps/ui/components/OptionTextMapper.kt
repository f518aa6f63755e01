package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * Shows an option by its text, not its value.
 */
val OptionTextMapper: (OptionItem) -> CharSequence = { it.text }
