/*
 * Envelope shaped like ItemListResponse, but its payload is a single ItemStoreItem; unknown JSON
 * properties are ignored.
 */
package com.miroro.data.source.getItemDetail.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ItemResponse (
    val status: String?,
    val header: Map<String, Any>?,
    val errors: List<*>?,
    val payload: ItemStoreItem?,
    val timestamp: String?
)
