/*
 * Rendering for the cancel confirmation modal: it carries the step style, texts and callbacks, and
 * supplies its own view factory. That factory inflates Pi2CancelModalBinding and builds the view
 * through ModalBindingCallbacks kind 0.
 */
package com.jalrador.sdk2.inquiry.modal

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.LayoutRunner
import com.jalrador.sdk2.inquiry.modal.databinding.Pi2CancelModalBinding
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle

internal class CancelModalRendering(
    val style: StepStyle?,
    @JvmField val onBack: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val submitText: String?,
    @JvmField val closeText: String?
) : AndroidViewRendering<CancelModalRendering> {
    /**
     * Called through ModalCallbacks kind 0 when the bottom sheet is dismissed; the default does
     * nothing.
     */
    @JvmField var dismissAction: () -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    override val viewFactory: ViewFactory<CancelModalRendering> = LayoutRunner.bind(
        CancelModalBindingInflater,
        ModalBindingCallbacks(this, 0) as (Pi2CancelModalBinding) -> LayoutRunner<CancelModalRendering>
    )
}
