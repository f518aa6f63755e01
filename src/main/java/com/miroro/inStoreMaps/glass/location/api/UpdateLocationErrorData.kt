package com.miroro.inStoreMaps.glass.location.api

import com.squareup.moshi.JsonClass

/**
 * When a key is missing, statusCode defaults to null and errors to an empty list.
 */
@JsonClass(generateAdapter = true)
data class UpdateLocationErrorData(
    /** Http Response Status code */
    val statusCode: Int? = null,
    /** Error information */
    val errors: List<UpdateLocationError> = emptyList()
)
