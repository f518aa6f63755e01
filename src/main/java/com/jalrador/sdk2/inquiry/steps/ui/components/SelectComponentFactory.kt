package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.SelectionHelper

/** Builds a copy from the newly selected options and exposes its selection holder. */
interface SelectComponentFactory {
    fun createComponent(currSelections: List<OptionItem>): UiComponent

    fun getOptionsFormatter(): SelectionHelper
}
