package com.jalrador.sdk2.inquiry.modal

import com.squareup.workflow1.ui.B
import com.squareup.workflow1.ui.E
import com.squareup.workflow1.ui.c
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle

internal class CancelModalRendering(
    val style: StepStyle?,
    val onBack: () -> Unit,
    val onCancel: () -> Unit,
    val title: String,
    val message: String,
    val submitText: String,
    val closeText: String
) : c<CancelModalRendering> {
    /**
     * Defaults to a no-op, so a dismiss before anything assigns it does nothing.
     */
    var dismissAction: () -> Unit = {}

    /**
     * Made per instance, and its bind callback captures this rendering.
     */
    val viewFactory = B(
        CancelModalRendering::class,
        CancelModalBindingInflater,
        ModalBindingCallbacks(this, 0)
    )

    override fun a(): E<CancelModalRendering> {
        return viewFactory
    }
}
