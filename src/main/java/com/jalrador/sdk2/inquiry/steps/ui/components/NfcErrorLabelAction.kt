/*
 * When invoked, hides the error label and, if the component's styles set an error label style,
 * applies that style to the label while it stays hidden.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import android.widget.TextView
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class NfcErrorLabelAction(
    private val textView: TextView,
    private val component: GovernmentIdNfcScanComponent
) : () -> Unit {

    override fun invoke() {
        textView.visibility = View.GONE
        component.config.styles?.errorLabelStyle?.let {
            TextViewStyler.applyTextStyle(textView, it)
        }
    }
}
