/*
 * Bounding box of a pin as optional center, top-left and bottom-right coordinate pairs,
 * parcelable.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PinRect(val center: CoordinatePair?, val topLeft: CoordinatePair?, val bottomRight: CoordinatePair?) : Parcelable
