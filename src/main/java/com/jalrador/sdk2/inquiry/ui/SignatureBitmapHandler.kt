/*
 * Called with a cleared flag and a bitmap. It re-enables the back button, restores accessibility
 * importance on the toolbar and content container, and then stores the bitmap in the e-signature
 * component's state unless the flag is true.
 */
package com.jalrador.sdk2.inquiry.ui

import android.graphics.Bitmap
import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class SignatureBitmapHandler(
    private val component: UiComponent,
    private val presenter: ComponentRenderer,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val isCleared = p1 as Boolean
        val signatureBitmap = p2 as Bitmap?
        val presenter = presenter
        presenter.binding.toolbar.backButton.isEnabled = true
        val view = presenter.binding
        val enableBack = view.toolbar
        enableBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        val contentContainer = view.contentContainer
        contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        // When the flag is true, this code leaves the stored bitmap unchanged. When it is false,
        // even a null bitmap is written, replacing any earlier value.
        if (!isCleared) {
            (component as ESignatureComponent).signatureState.bitmap.value = signatureBitmap
        }
    }
}
