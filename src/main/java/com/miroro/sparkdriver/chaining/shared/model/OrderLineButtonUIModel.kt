/*
 * Describes a button, and equality compares the onClick lambda by reference.
 */
package com.miroro.sparkdriver.chaining.shared.model

data class OrderLineButtonUIModel(
    val title: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit
)
