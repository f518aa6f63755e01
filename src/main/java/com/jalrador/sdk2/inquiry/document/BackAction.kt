/*
 * Function object that, when invoked, forwards to the rendering's onBack callback.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen.DocumentRendering

internal class BackAction(private val rendering: DocumentRendering) : () -> Unit {
    override fun invoke() {
        rendering.onBack()
    }
}
