/*
 * Binds a ReviewLayoutBinding for a ChooseCaptureMethodView by setting inset flags on its root
 * view and then wrapping the binding and the rendering in a GovernmentIdBindingRendering.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.databinding.ReviewLayoutBinding
import com.jalrador.sdk2.inquiry.shared.ui.applyInsetsFlags

internal class ChooseCaptureMethodBinder(
    private val rendering: ChooseCaptureMethodView
) : (ReviewLayoutBinding) -> GovernmentIdBindingRendering {
    override fun invoke(viewBinding: ReviewLayoutBinding): GovernmentIdBindingRendering {
        applyInsetsFlags(15, viewBinding.rootView)
        return GovernmentIdBindingRendering(viewBinding, rendering, 0)
    }
}
