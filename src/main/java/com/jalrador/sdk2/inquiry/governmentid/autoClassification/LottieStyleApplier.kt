/*
 * Applies an optional image style to the error screen's Lottie illustration when invoked, acting
 * as a no-argument callback.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2ErrorBinding
import com.jalrador.sdk2.inquiry.network.dto.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.ImageStyler

internal class LottieStyleApplier(
    private val binding: Pi2ErrorBinding,
    private val style: LocalImageComponentStyle?
) : () -> Unit {

    override fun invoke() {
        // A null style is passed through, and the fixed string arrays are forwarded unchanged.
        ImageStyler.applyLottieStyleDeferred(binding.illustration, style, arrayOf("#190051"), arrayOf("#AA84FF"), arrayOf<String>())
    }
}
