/*
 * Holds the optional prefill, mask, secure flag, label and placeholder of a masked text input.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

data class MaskTextInputState(
    val prefill: String?,
    val mask: String?,
    val secure: Boolean?,
    val label: String?,
    val placeholder: String?,
)
