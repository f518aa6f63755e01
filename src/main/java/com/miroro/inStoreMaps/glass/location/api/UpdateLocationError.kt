package com.miroro.inStoreMaps.glass.location.api

import com.squareup.moshi.JsonClass

/**
 * message is typed Any?, so it accepts any JSON shape, not only text.
 */
@JsonClass(generateAdapter = true)
data class UpdateLocationError(
    /** Error code or type string */
    val code: String?,
    /** Human readable description of the error */
    val message: Any?
)
