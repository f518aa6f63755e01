/*
 * Lays out a QR code component's image view when invoked. It applies the config's optional margin
 * and, when the view is inside a ConstraintLayout, its optional horizontal justification.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.steps.ui.view.applyMargin

internal class ImageLayoutUpdater(
    private val component: QRCodeComponent,
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        val component = component
        val margin = component.config.margin
        if (margin != null) {
            imageView.applyMargin(margin)
        }
        val layoutParams = imageView.layoutParams
        val justification = component.config.justification
        if (justification != null && layoutParams is ConstraintLayout.LayoutParams) {
            // Wrap the image and place it horizontally according to the justification.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // START, CENTER and END map to a bias of 0, 0.5 and 1, which pins the wrapped image to
            // the start, the middle or the end of its constraints.
            layoutParams.horizontalBias =
                when (justification) {
                    StyleElements.PositionType.START -> 0f
                    StyleElements.PositionType.CENTER -> 0.5f
                    StyleElements.PositionType.END -> 1f
                }
        }
        // Assigning the params back makes the view pick up the changed width and bias.
        imageView.layoutParams = layoutParams
    }
}
