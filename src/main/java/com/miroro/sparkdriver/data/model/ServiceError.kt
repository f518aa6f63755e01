package com.miroro.sparkdriver.data.model

/**
 * One error listed in a response [Envelope].
 */
data class ServiceError(
    val errorCode: String? = null,
    val errorDescription: String? = null
)
