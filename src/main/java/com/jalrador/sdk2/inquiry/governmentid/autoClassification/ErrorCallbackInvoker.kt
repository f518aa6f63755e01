/*
 * Wraps a rendering's onSubmit as a no-argument function; invoking it submits.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

internal class ErrorCallbackInvoker(private val rendering: GovernmentIdRendering) : () -> Unit{

    override fun invoke() {
        return rendering.onSubmit()
    }
}
