package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController

/**
 * Builds a component from an initial string and exposes its DateController.
 */
internal interface StringComponentFactory {
    fun createComponent(newValue: String): UiComponent

    val dateController: DateController
}
