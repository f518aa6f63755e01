/*
 * Holds one map pin's required zone, aisle and section plus optional label, id, type and flags;
 * grouped and isSelected default true, isChecked false.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PinOptions(
    val zone: String,
    val aisle: String,
    val section: String,
    val label: String? = null,
    val grouped: Boolean? = true,
    val id: Int? = null,
    val type: PinType? = null,
    val isSelected: Boolean? = true,
    val isChecked: Boolean? = false
): Parcelable
