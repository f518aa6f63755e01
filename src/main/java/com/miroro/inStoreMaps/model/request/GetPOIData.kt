/*
 * Request message pairing a type tag, which defaults to POI_DATA_REQUESTED, with a payload naming
 * a store, type id and POI. It can be parceled and serialized to JSON.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GetPOIData(
    val type: String = "POI_DATA_REQUESTED",
    val payload: Payload
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Payload(
        val typeId: Int,
        val storeId: Int,
        val poiName: String,
    ) : Parcelable
}
