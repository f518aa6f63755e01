/*
 * Builds theme-aware drawing resources for the government ID capture screens.
 * createOverlayDrawable makes a rounded, stroked GradientDrawable, and getGuideAssets picks the
 * animation and guide drawable for an overlay kind. Both start from built-in resource defaults.
 * When the theme attribute resolves to a style, they read that style's values, and any value the
 * style leaves unset falls back to the default. getThemeDrawable loads a drawable straight from a
 * theme attribute.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver.resolveResourceId as resolveThemeAttribute
import com.miroro.sparkdriver.R.styleable as Styleables

/**
 * attr is a theme attribute whose value, if set, names a style that is read with the
 * PersonaIdGuideDrawables styleable.
 */
internal fun createOverlayDrawable(
    context: Context,
    @AttrRes attr: Int
): GradientDrawable {
    // These are the resource defaults: the radius in pixels as a float, the stroke width rounded
    // to whole pixels, and a resolved color int.
    var cornerRadius = context.resources.getDimension(R.dimen.pi2_overlay_corner_radius)
    var strokeWidth = context.resources.getDimensionPixelSize(R.dimen.pi2_overlay_stroke_width)
    var strokeColor = ContextCompat.getColor(context, R.color.pi2_overlay_stroke_color)
    // A theme style, if present, overrides the default overlay appearance
    context.run {
        // When the lookup gives null, the let block is skipped and all three defaults are kept.
        resolveThemeAttribute(context, attr)?.let { overlayDrawableStyle ->
            context.obtainStyledAttributes(
                overlayDrawableStyle,
                Styleables.PersonaIdGuideDrawables,
            ).run {
                cornerRadius = getDimension(
                    0,
                    cornerRadius
                )
                strokeWidth = getDimensionPixelSize(
                    2,
                    strokeWidth
                )
                strokeColor = getColor(
                    1,
                    strokeColor
                )
                // Recycling hands the TypedArray back for reuse; its values were already copied
                // into locals, so they stay valid afterwards.
                recycle()
            }
        }
    }

    val overlayDrawable = GradientDrawable()
    overlayDrawable.cornerRadius = cornerRadius
    overlayDrawable.setStroke(strokeWidth, strokeColor)
    return overlayDrawable
}

/**
 * Callers must use the result; the function returns only resource ids and loads no drawable or
 * animation itself.
 */
@CheckResult
internal fun getGuideAssets(
    context: Context,
    overlay: ButtonState.Overlay
): LockIconSpec {

    // Only Mrz and Barcode have their own intro animation; the other four kinds, including any
    // Custom, share the front processing animation.
    var lottieAnimationAsset = when (overlay) {
        ButtonState.Overlay.Mrz -> R.raw.pi2_mrz_intro_lottie
        ButtonState.Overlay.Barcode -> R.raw.pi2_barcode_intro_lottie
        ButtonState.Overlay.CornersOnly,
        is ButtonState.Overlay.Custom,
        ButtonState.Overlay.FaceWithText,
        ButtonState.Overlay.Blank ->
            R.raw.pi2_id_front_processing_lottie
    }

    // Custom shares the face-with-text drawable. For example, before any theme override, Custom
    // gives the front processing animation and the face-with-text guide.
    var guideAsset = when (overlay) {
        ButtonState.Overlay.Mrz -> R.drawable.pi2_governmentid_passport_idguide
        ButtonState.Overlay.Barcode -> R.drawable.pi2_governmentid_barcode_idguide
        ButtonState.Overlay.Blank -> R.drawable.pi2_governmentid_blank
        ButtonState.Overlay.CornersOnly -> R.drawable.pi2_governmentid_corners_only
        is ButtonState.Overlay.Custom,
        ButtonState.Overlay.FaceWithText ->
            R.drawable.pi2_governmentid_face_with_text
    }

    // A theme style, if present, overrides the default guide assets
    when (overlay) {
        // Each kind picks the theme attribute whose style may override both ids; all kinds other
        // than Mrz and Barcode share the front guide attribute.
        ButtonState.Overlay.Mrz -> {
            resolveThemeAttribute(context, R.attr.personaIdFrameMrzGuideAssets)
        }
        ButtonState.Overlay.Barcode -> {
            resolveThemeAttribute(context, R.attr.personaIdFrameBarcodeGuideAssets)
        }
        ButtonState.Overlay.CornersOnly,
        is ButtonState.Overlay.Custom,
        ButtonState.Overlay.FaceWithText,
        ButtonState.Overlay.Blank -> {
            resolveThemeAttribute(context, R.attr.personaIdFrameFrontGuideAssets)
        }
    }?.let { styleRes ->
        context.obtainStyledAttributes(styleRes, Styleables.PersonaIdGuideAssets)?.let { attributeTypedArray ->
            lottieAnimationAsset = attributeTypedArray.getResourceId(
                0,
                lottieAnimationAsset
            )
            // The animation is read from index 0 and the guide from index 1; an index the style
            // leaves unset keeps the default chosen above.
            guideAsset = attributeTypedArray.getResourceId(
                1,
                guideAsset
            )
            attributeTypedArray.recycle()
        }
    }
    // Example: Mrz with no theme style returns pi2_mrz_intro_lottie and
    // pi2_governmentid_passport_idguide.
    return LockIconSpec(
        lottieAnimationAsset = lottieAnimationAsset,
        guideAsset = guideAsset,
    )
}

/** The guide's animation and drawable of an overlay. */
internal data class LockIconSpec(val lottieAnimationAsset: Int, val guideAsset: Int)

/** The drawable the theme sets for [attr], or null when it sets none. */
internal fun Context.getThemeDrawable(@AttrRes attr: Int): android.graphics.drawable.Drawable? =
    ThemeAttributeResolver.resolveResourceId(this, attr)?.let { ContextCompat.getDrawable(this, it) }
