package com.jalrador.sdk2.inquiry.network.dto.styling

import android.content.Context
import android.graphics.drawable.Drawable

/** The styling every kind of step gives its screen and its modals; unset values keep the theme's. */
interface StepStyle : android.os.Parcelable {
    val backgroundColorValue: Int?
    val modalPaddingValue: StyleElements.DPSizeSet?
    val modalBorderRadiusValue: StyleElements.DPSize?

    /** The step's background image, or null when the style names none. */
    fun backgroundImageDrawable(context: Context): Drawable?
}
