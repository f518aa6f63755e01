package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.workflow1.ui.TextController

/** A component whose value is text: the user edits it through [textController]. */
interface TextComponentFactory {
    /** A copy of the component holding [value], sharing this one's text controller. */
    fun createTextComponent(value: String): UiComponent

    val textController: TextController
}
