/*
 * Response envelope whose payload is a list of ItemStoreItem; Jackson skips any JSON properties
 * not declared here.
 */
package com.miroro.data.source.getItemDetail.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ItemListResponse (
    val status: String?,
    val header: Map<String, Any>?,
    val errors: List<*>?,
    val payload: List<ItemStoreItem>?,
    val timestamp: String?
)
