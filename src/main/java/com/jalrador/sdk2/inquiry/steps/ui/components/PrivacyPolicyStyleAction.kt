/*
 * When invoked, applies the privacy policy's styles to the text view in one call, and leaves the
 * view unchanged when the config has no styles.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.PrivacyPolicyBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class PrivacyPolicyStyleAction(
    private val privacyPolicy: PrivacyPolicyComponent,
    private val binding: PrivacyPolicyBinding
) : () -> Unit {

    override fun invoke() {
        privacyPolicy.config.styles?.also { styles ->
            TextViewStyler.applyTextStyle(binding.text, styles)
        }
    }
}
