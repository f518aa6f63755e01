/*
 * Wraps single style values so they arrive under nested "base" keys, for example justify as
 * JustifyStyle.base, then JustifyBase.base, then a PositionType; every field defaults to null when
 * the server omits it.
 */
package com.jalrador.sdk2.inquiry.network.dto.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Styles the server gives per attribute of a component, each with colors per state. */
object AttributeStyles {
    @Parcelize
    data class InputSelectBorderColorStyle(val base: StyleElements.ComplexElementColor? = null) : Parcelable

    /**
     * A margin takes two levels of base before reaching the four-sided DPSizeSet.
     */
    @Parcelize
    data class MarginStyle(val base: MarginBase? = null) : Parcelable

    @Parcelize
    data class MarginBase(val base: StyleElements.DPSizeSet? = null) : Parcelable

    @Parcelize
    data class InputDateBackgroundColorStyle(val inputSelectBackgroundColor: Int? = null) : Parcelable

    @Parcelize
    data class JustifyStyle(val base: JustifyBase? = null) : Parcelable

    @Parcelize
    data class JustifyBase(val base: StyleElements.PositionType? = null) : Parcelable
}
