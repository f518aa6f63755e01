/*
 * JSON envelope of the config reply; the parser reads only payload, and unknown fields are
 * ignored.
 */
package com.miroro.data.source.proxyAPI.getConfig.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigResponse(
    val status: String?,
    val header: Map<String, Any>?,
    val errors: List<*>?,
    val payload: ConfigData?
)
