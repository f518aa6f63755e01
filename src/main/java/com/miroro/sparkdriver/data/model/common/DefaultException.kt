package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.ServiceErrorResponse
import okhttp3.Response
import java.io.IOException

/**
 * A failed call to [url]: the response, when one came, and the error body the service sent.
 * An IOException, so OkHttp hands it to the caller of the call.
 */
open class DefaultException(
    val url: String,
    val response: Response?,
    val serviceErrorResponse: ServiceErrorResponse? = null,
    cause: Throwable? = null
) : IOException("Request to $url failed" + (response?.let { " with ${it.code}" } ?: ""), cause)
