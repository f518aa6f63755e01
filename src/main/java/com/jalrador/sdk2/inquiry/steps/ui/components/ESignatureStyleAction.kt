/*
 * When invoked, loads any prefilled signature into the preview image through a coil image loader
 * with an ESignatureImageTarget. It then applies the optional styles to the three text views, the
 * preview card's background, stroke and corner radius, the mask tint and the root margins. Each
 * style step runs only when its value is non-null, and nothing is styled when styles is null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.ESignatureBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier
import kotlin.math.ceil

internal class ESignatureStyleAction(
    private val component: ESignatureComponent,
    private val binding: ESignatureBinding
) : () -> Unit {

    override fun invoke() {
        component.config.attributes?.prefill?.let { prefill ->
            // Loads the prefilled signature into the preview
            val imageLoaderBuilder = coil.f.a_2(binding.signatureImage.context)
            imageLoaderBuilder.b(100)
            imageLoaderBuilder.b(100)
            val imageLoader = imageLoaderBuilder.a()
            val requestBuilder = coil.request.f.a_2(binding.signatureImage.context)
            requestBuilder.c_3 = prefill
            requestBuilder.d = ESignatureImageTarget(binding, binding, component, binding)
            requestBuilder.J = null
            requestBuilder.K = null
            requestBuilder.L = null
            imageLoader.a(requestBuilder.a())
        }

        (component.config.styles)?.also { styles ->
            TextViewStyler.applyTextStyle(binding.signatureLabel, styles.inputTextStyle.placeholderTextBasedStyle)
            styles.signaturePreviewBackgroundColor?.let {
                binding.imagePreview.setCardBackgroundColor(it.toInt())
            }

            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that share the same drawable resource.
            styles.fillColorValue?.let { colorInt ->
                binding.mask.drawable?.mutate()?.setTint(colorInt.toInt())
            }

            TextViewStyler.applyTextStyle(binding.errorText, styles.inputTextStyle.errorTextStyle)
            TextViewStyler.applyTextStyle(binding.labelText, styles.inputTextStyle.labelTextBasedStyle)

            styles.margins?.let {
                ViewMarginApplier.applyMargins(binding.root, it)
            }

            styles.inputTextStyle.baseBorderColorValue?.let { colorInt ->
                binding.imagePreview.strokeColor = colorInt.toInt()
            }

            // The converted width is rounded up, so for example 2.3 becomes 3 and a fractional
            // width never gives a thinner stroke.
            styles.inputTextStyle.borderWidthValue?.let { width ->
                binding.imagePreview.strokeWidth = ceil(coil.network.e.i(width.toDouble())).toInt()
            }
            // Unlike the stroke width, the radius is kept as a float with no rounding.
            styles.inputTextStyle.borderRadiusValue?.let { rounding ->
                binding.imagePreview.radius = coil.network.e.i(rounding.toDouble()).toFloat()
            }
        }
    }
}
