/*
 * Invoked as a function, launches documentLauncher with image and PDF MIME types as the accepted
 * set.
 */
package com.jalrador.sdk2.inquiry.launchers

internal class LaunchDocumentPicker(private val launchers: Launchers) : (() -> Unit) {
    override fun invoke() {
        launchers.documentLauncher.launch(
            arrayOf("image/*", "application/pdf")
        )
    }
}
