package com.jalrador.sdk2.inquiry.network.dto.styling

/**
 * How a button looks: text, border and background colors for its base, active and disabled
 * states, font, sizes in dp and placement. Unset values keep the theme's.
 */
interface BaseButtonComponentStyle {
    val baseTextColorValue: Int?
    val activeTextColorValue: Int?
    val disabledTextColorValue: Int?
    val fontSizeValue: Double?
    val letterSpacingValue: Double?
    val fontNameValue: String?
    val fontWeightValue: StyleElements.FontWeight?
    val lineHeightValue: Double?
    val borderWidthValue: Double?
    val baseBorderColorValue: Int?
    val borderRadiusValue: Double?
    val baseBackgroundColorValue: Int?
    val activeBackgroundColorValue: Int?
    val disabledBackgroundColorValue: Int?
    val marginValue: StyleElements.DPSizeSet?
    val paddingValue: StyleElements.DPSizeSet?
    val widthValue: Double?
    val heightValue: Double?
    val justificationValue: StyleElements.PositionType?
}
