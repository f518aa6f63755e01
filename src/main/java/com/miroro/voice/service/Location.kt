/*
 * Describes a place; every field is optional, so any of them may be null.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val city: String?,
    val countryCode: String?,
    val postalCode: String?,
    val addressLineOne: String?,
    val stateOrProvinceCode: String?,
    val geoPoint: GeoPoint?
)
