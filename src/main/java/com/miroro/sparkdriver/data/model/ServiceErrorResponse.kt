package com.miroro.sparkdriver.data.model

/**
 * The error body a service sends with an unsuccessful response.
 */
data class ServiceErrorResponse(
    val errorCode: String? = null,
    val errorDescription: String? = null
)
