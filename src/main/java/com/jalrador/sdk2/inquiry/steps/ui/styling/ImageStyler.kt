/*
 * Styles Lottie animations and remote images: Lottie color swaps, margins, width, height and
 * horizontal bias inside a ConstraintLayout. applyLottieStyleDeferred works like the button path,
 * applying at once if the view is laid out and otherwise just before its first draw.
 * applyLottieColors treats each path string as a color, parses it with Color.parseColor, and
 * passes that parsed color together with the configured color to replaceColor. A remote image with
 * no justification takes its centering from a theme attribute.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.resolveBooleanAttribute
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import com.jalrador.sdk2.inquiry.steps.ui.view.applyHeight
import com.jalrador.sdk2.inquiry.steps.ui.view.applyMargin
import com.jalrador.sdk2.inquiry.steps.ui.view.applyWidth

/*
 * Utilities for applying [LocalImageComponentStyle] configurations to images and lotties.
 */

fun applyLottieStyleDeferred(
    lottieAnimationView: ThemeableLottieAnimationView,
    style: LocalImageComponentStyle?,
    strokeColorPaths: Array<String>,
    fillColorPaths: Array<String>,
    backgroundColorPaths: Array<String>
) {
    // If the view is already laid out, the style is applied immediately; otherwise the call is
    // queued for the next pre-draw.
    if (lottieAnimationView.isLaidOut) {
        applyLottieStyle(
            lottieAnimationView,
            style,
            strokeColorPaths,
            fillColorPaths,
            backgroundColorPaths
        )
    } else {
        // Apply the style once the view has been laid out
        OneShotPreDrawListener.add(lottieAnimationView) {
            applyLottieStyle(
                lottieAnimationView,
                style,
                strokeColorPaths,
                fillColorPaths,
                backgroundColorPaths
            )
        }
    }
}

fun applyLottieStyle(
    lottieAnimationView: ThemeableLottieAnimationView,
    style: LocalImageComponentStyle?,
    strokeColorPaths: Array<String>,
    fillColorPaths: Array<String>,
    backgroundColorPaths: Array<String>
) {
    // With a null style all three colors are null, so no color replacement happens.
    applyLottieColors(
        lottieAnimationView,
        strokeColor = style?.strokeColorValue,
        fillColor = style?.fillColorValue,
        backgroundColor = style?.backgroundColorValue,
        strokeColorPaths = strokeColorPaths,
        fillColorPaths = fillColorPaths,
        backgroundColorPaths = backgroundColorPaths
    )
    // Margins are applied only when the style provides them. Width and height are passed through
    // even when they are null.
    style?.marginValue?.let(lottieAnimationView::applyMargin)
    lottieAnimationView.applyWidth(style?.widthValue)
    lottieAnimationView.applyHeight(style?.heightValue)

    var layoutParams = lottieAnimationView.layoutParams

    // The justification sits two levels down in the style; if any level is null, the bias is left
    // unchanged.
    style?.justify?.base?.base?.let { justification ->
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = when (justification) {
                        StyleElements.PositionType.START -> 0f
                        StyleElements.PositionType.CENTER -> 0.5f
                        StyleElements.PositionType.END -> 1f
                    }
                }
        }
    }
    // Assigning the params back applies the size and bias set above.
    lottieAnimationView.layoutParams = layoutParams
}

/**
 * Applies the image config's own margin, size and justification; there is no separate style object
 * here.
 */
fun applyRemoteImageStyle(imageView: ImageView, image: UiComponentConfig.RemoteImage) {
    image.margin?.let(imageView::applyMargin)

    imageView.applyWidth(image.width)
    imageView.applyHeight(image.height)

    var layoutParams = imageView.layoutParams

    // The let returns Unit even when the params are not ConstraintLayout params, so the run block
    // below runs only when the justification is null.
    image.justification?.let { justification ->
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = when (justification) {
                        StyleElements.PositionType.START -> 0f
                        StyleElements.PositionType.CENTER -> 0.5f
                        StyleElements.PositionType.END -> 1f
                    }
                }
        }
    } ?: run {
        // Without a justification, the theme attribute decides whether remote assets are centered.
        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // If the theme attribute resolves to true the bias is 0.5 and the image is centered;
            // otherwise it is 0 and the image sits at the start.
            horizontalBias = if (imageView.context.resolveBooleanAttribute(R.attr.personaCenterAlignRemoteAsset)) 0.5f else 0f
        }
    }
    imageView.layoutParams = layoutParams
}

/**
 * Each path string must be a color Color.parseColor accepts, or that call throws
 * IllegalArgumentException. A null color skips its whole list. The lists are handled in the order
 * stroke, fill, background.
 */
fun applyLottieColors(lottieAnimationView: ThemeableLottieAnimationView, strokeColor: Int?, fillColor: Int?, backgroundColor: Int?, strokeColorPaths: Array<String>, fillColorPaths: Array<String>, backgroundColorPaths: Array<String>) {
    strokeColor?.let {
        strokeColorPaths.forEach { strokeColorPath ->
            lottieAnimationView.replaceColor(Color.parseColor(strokeColorPath), it)
        }
    }
    fillColor?.let {
        fillColorPaths.forEach { fillColorPath ->
            lottieAnimationView.replaceColor(
                Color.parseColor(fillColorPath),
                it
            )
        }
    }
    backgroundColor?.let {
        backgroundColorPaths.forEach { backgroundColorPath ->
            lottieAnimationView.replaceColor(
                Color.parseColor(backgroundColorPath),
                it
            )
        }
    }
}
