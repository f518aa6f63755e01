/*
 * Wraps a response's status, header, errors and HighLevelResponse payload list.
 */
package com.miroro.data.ingestion.highLevelEvent.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips unrecognised JSON keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenericResponse(
    val status: String?,
    val header: Map<String, Any>?,
    val errors: List<*>?,
    val payload: List<HighLevelResponse>?
)
