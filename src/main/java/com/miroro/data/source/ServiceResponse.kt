/*
 * Records whether an HTTP call completed and, if so, its response.
 */
package com.miroro.data.source

import okhttp3.Response

data class ServiceResponse(
    val success: Boolean,
    val response: Response? = null
)
