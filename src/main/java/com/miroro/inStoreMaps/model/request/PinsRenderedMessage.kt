/*
 * Message that can be parceled and serialized to JSON, tagged PINS_RENDERED by default and
 * carrying an optional selected map area.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.miroro.inStoreMaps.model.SelectedMapArea
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PinsRenderedMessage(
    val type: String = "PINS_RENDERED",
    val payload: SelectedMapArea?
) : Parcelable
