/*
 * Expands the bottom sheet, then applies the e-signature component's optional styles to the dialog
 * title and text, the signature card and the two buttons. If the styles object or any single value
 * is missing, that view keeps its current look.
 */
package com.jalrador.sdk2.inquiry.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent
import com.jalrador.sdk2.inquiry.steps.ui.styling.ButtonStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import kotlin.math.ceil

internal class ESignatureStyler(
    private val screen: ScreenHolder,
    private val component: ESignatureComponent
) : () -> Unit {
    override fun invoke() {
        // The sheet is expanded even when no styles are configured, because this runs before the
        // styles check.
        BottomSheetBehavior.from(screen.binding.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        component.config.styles?.let { styles ->
            styles.dialogTitleStyle?.let {
                TextViewStyler.applyTextStyle(
                    screen.binding.dialogTitle,
                    it
                )
            }
            styles.dialogTextStyle?.let {
                TextViewStyler.applyTextStyle(
                    screen.binding.dialogText,
                    it
                )
            }
            // Background and border colours are passed to the signature card as Int values.
            styles.inputTextStyle.baseBackgroundColorValue?.toInt()
                ?.let(screen.binding.signatureCard::setCardBackgroundColor)
            // Border sizes are converted before being rounded up.
            styles.inputTextStyle.borderRadiusValue?.toDouble()
                ?.let { screen.binding.signatureCard.setRadius(ceil(coil.network.e.i(it)).toFloat()) }
            // The width is rounded up to a whole Int, while the radius above keeps its rounded-up
            // value as a Float.
            styles.inputTextStyle.borderWidthValue?.toDouble()
                ?.let { screen.binding.signatureCard.setStrokeWidth(ceil(coil.network.e.i(it)).toInt()) }
            styles.inputTextStyle.baseBorderColorValue?.toInt()
                ?.let { screen.binding.signatureCard.setStrokeColor(it) }

            // The buttons go through the deferred styler, while the text views above are styled
            // directly.
            styles.submitButtonStyle?.let { style ->
                ButtonStyler.applyButtonStyleDeferred(screen.binding.submitButton, style)
            }
            styles.clearSignatureButtonStyle?.let { style ->
                ButtonStyler.applyButtonStyleDeferred(screen.binding.clearSignatureButton, style)
            }
        }
    }
}
