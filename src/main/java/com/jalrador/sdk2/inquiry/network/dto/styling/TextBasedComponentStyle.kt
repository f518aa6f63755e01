package com.jalrador.sdk2.inquiry.network.dto.styling

/** The text styling a step or component gives a text view; each unset value leaves the view as it is. */
interface TextBasedComponentStyle {
    val marginValue: StyleElements.DPSizeSet?
    val textColorValue: Int?
    val textColorHighlightValue: Int?
    val fontSizeValue: Double?
    val lineHeightValue: Double?
    val letterSpacingValue: Double?
    val fontNameValue: String?
    val fontWeightValue: StyleElements.FontWeight?
    val justificationValue: StyleElements.PositionType?
}
