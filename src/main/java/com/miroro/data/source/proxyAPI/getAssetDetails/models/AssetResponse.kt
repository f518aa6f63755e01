/*
 * Holds the service's response envelope. Only payload is read, and status, header and errors are
 * simply kept as parsed.
 */
package com.miroro.data.source.proxyAPI.getAssetDetails.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AssetResponse(
    val status: String?,
    val header: Map<String, Any>?,
    val errors: List<Any?>?,
    val payload: AssetPayloadData?
)
