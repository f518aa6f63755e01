package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController

/** A component whose value is a number: the user edits it through [numberController]. */
interface NumberComponentFactory {
    /** A copy of the component holding [number], sharing this one's number controller. */
    fun createNumberComponent(number: Number): UiComponent

    val numberController: NumberController
}
