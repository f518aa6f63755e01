package com.jalrador.sdk2.inquiry.network.dto.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How an image or animation looks: its colors, margin, size and where it sits across the step. */
@Parcelize
data class LocalImageComponentStyle(
    val strokeColorValue: Int? = null,
    val fillColorValue: Int? = null,
    val backgroundColorValue: Int? = null,
    val marginValue: StyleElements.DPSizeSet? = null,
    val widthValue: Double? = null,
    val heightValue: Double? = null,
    val justify: AttributeStyles.JustifyStyle? = null,
) : Parcelable
