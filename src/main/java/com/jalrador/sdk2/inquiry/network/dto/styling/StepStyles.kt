/*
 * Gives each kind of step its own Parcelable style class, all built on BaseStepStyle, which maps
 * the fields as parsed onto the StepStyle getters the screens read. The shared fields
 * backgroundColor, padding and borderRadius are declared in the interface and overridden in each
 * constructor, so the mapping is written once. Classes that style texts or buttons override the
 * matching StepStyle getters directly in their constructors; the others keep the interface's null.
 */
package com.jalrador.sdk2.inquiry.network.dto.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

/** The styling the server sends with each kind of step; every unset value keeps the theme's. */
object StepStyles {
    /** A step's background color for each state; the screen uses the base color. */
    @Parcelize
    data class StepBackgroundColorStyle(val base: Int? = null) : Parcelable

    /** What every step's style holds: background color and the padding and corners of its modals. */
    interface BaseStepStyle : StepStyle {
        /**
         * These hold the values as parsed; the getters below hand them out under the names
         * StepStyle declares.
         */
        val backgroundColor: StepBackgroundColorStyle?
        val padding: StyleElements.DPSizeSet?
        val borderRadius: StyleElements.DPSize?

        override val backgroundColorValue: Int? get() = backgroundColor?.base
        /**
         * The step's padding and borderRadius are handed out as the modal's, so changing them
         * moves modal layout rather than the screen's.
         */
        override val modalPaddingValue: StyleElements.DPSizeSet? get() = padding
        override val modalBorderRadiusValue: StyleElements.DPSize? get() = borderRadius

        /** No step style names a background image, so the background is its color alone. */
        override fun backgroundImageDrawable(context: Context): Drawable? = null
    }

    /**
     * Carries only the shared fields, so its title, text and button getters stay null.
     */
    @Parcelize
    data class UiStepStyle(
        override val backgroundColor: StepBackgroundColorStyle? = null,
        override val padding: StyleElements.DPSizeSet? = null,
        override val borderRadius: StyleElements.DPSize? = null,
    ) : BaseStepStyle, Parcelable

    /**
     * Overrides titleStyleValue and textStyleValue, which reach StepStyle callers; its other
     * fields, such as the submit and retake button styles, are not part of StepStyle, so reading
     * them needs a GovernmentIdStepStyle reference.
     */
    @Parcelize
    data class GovernmentIdStepStyle(
        override val backgroundColor: StepBackgroundColorStyle? = null,
        override val padding: StyleElements.DPSizeSet? = null,
        override val borderRadius: StyleElements.DPSize? = null,
        val governmentIdIconStrokeColor: Int? = null,
        val governmentIdIconFillColor: Int? = null,
        val chevronColor: Int? = null,
        val activeOptionBackgroundColorValue: Int? = null,
        val governmentIdSelectOptionMinRowHeight: Double? = null,
        val headerButtonColorValue: Int? = null,
        override val titleStyleValue: UiComponentConfig.TextComponentStyle? = null,
        override val textStyleValue: UiComponentConfig.TextComponentStyle? = null,
        val disclaimerStyleValue: UiComponentConfig.TextComponentStyle? = null,
        val governmentIdVerticalOptionTextStyle: UiComponentConfig.TextComponentStyle? = null,
        val governmentIdCaptureHintTextStyle: UiComponentConfig.TextComponentStyle? = null,
        val governmentIdSelectOptionBorderColorValue: Int? = null,
        val governmentIdOptionBorderWidthValue: Double? = null,
        val governmentIdReviewImageBoxBorderColorValue: Int? = null,
        val governmentIdReviewImageBoxBorderRadiusValue: Double? = null,
        val governmentIdReviewImageBoxBorderWidthValue: Double? = null,
        val submitPhotoButtonStyleValue: UiComponentConfig.ButtonComponentStyle? = null,
        val retakePhotoButtonStyleValue: UiComponentConfig.ButtonComponentStyle? = null,
        val captureHintIconStrokeColor: Int? = null,
        val captureHintIconFillColor: Int? = null,
        val capturePageHeaderIconColorValue: Int? = null,
    ) : BaseStepStyle, Parcelable

    /**
     * Has the same fields as UiStepStyle, yet as a distinct data class the two never compare
     * equal, even with equal values.
     */
    @Parcelize
    data class SelfieStepStyle(
        override val backgroundColor: StepBackgroundColorStyle? = null,
        override val padding: StyleElements.DPSizeSet? = null,
        override val borderRadius: StyleElements.DPSize? = null,
    ) : BaseStepStyle, Parcelable

    /**
     * Beyond title and text it overrides buttonPrimaryStyleValue; disclaimerStyleValue and
     * headerButtonColorValue are reachable only through this type.
     */
    @Parcelize
    data class DocumentStepStyle(
        override val backgroundColor: StepBackgroundColorStyle? = null,
        override val padding: StyleElements.DPSizeSet? = null,
        override val borderRadius: StyleElements.DPSize? = null,
        val headerButtonColorValue: Int? = null,
        override val titleStyleValue: UiComponentConfig.TextComponentStyle? = null,
        override val textStyleValue: UiComponentConfig.TextComponentStyle? = null,
        val disclaimerStyleValue: UiComponentConfig.TextComponentStyle? = null,
        override val buttonPrimaryStyleValue: UiComponentConfig.ButtonComponentStyle? = null,
    ) : BaseStepStyle, Parcelable
}
