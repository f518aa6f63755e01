/*
 * Routes a tapped document item to the rendering: remote items go to onRemoteItemSelected, while
 * local items are ignored, so tapping them does nothing here.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen.DocumentRendering

internal class ItemSelectionHandler(private val rendering: DocumentRendering) :
    (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        when (item) {
            is DocumentItem.RemoteDocumentItem -> {
                rendering.onRemoteItemSelected(item)
            }
            is DocumentItem.LocalDocumentItem -> {
                // no op
            }
        }
    }
}
