package com.jalrador.sdk2.inquiry.network.dto.styling

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/** The styling every kind of step gives its screen and its modals; unset values keep the theme's. */
interface StepStyle : android.os.Parcelable {
    val backgroundColorValue: Int?
    val modalPaddingValue: StyleElements.DPSizeSet?
    val modalBorderRadiusValue: StyleElements.DPSize?

    /** The texts and cancel-dialog buttons of the step's pages; null where the step's style names none. */
    val titleStyleValue: UiComponentConfig.TextComponentStyle? get() = null
    val textStyleValue: UiComponentConfig.TextComponentStyle? get() = null
    val cancelDialogCloseStyleValue: UiComponentConfig.ButtonComponentStyle? get() = null
    val cancelDialogResumeStyleValue: UiComponentConfig.ButtonComponentStyle? get() = null
    val buttonPrimaryStyleValue: UiComponentConfig.ButtonComponentStyle? get() = null
    val buttonSecondaryStyleValue: UiComponentConfig.ButtonComponentStyle? get() = null

    /** The step's background image, or null when the style names none. */
    fun backgroundImageDrawable(context: Context): Drawable?
}
