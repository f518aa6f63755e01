/*
 * Holds a location whose latitude and longitude are kept as nullable strings.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoPoint(

    val latitude: String?,

    val longitude: String?,
)
