/*
 * Function object whose invocation calls the given rendering's onClose callback and keeps no other
 * state.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen.DocumentRendering

internal class CloseAction(private val rendering: DocumentRendering) : () -> Unit {
    override fun invoke() {
        rendering.onClose()
    }
}
