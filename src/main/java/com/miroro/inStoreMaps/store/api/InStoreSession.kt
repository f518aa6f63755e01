/*
 * Immutable in-store session state; with all defaults it is inactive, has no store, and is stamped
 * with its construction time.
 */
package com.miroro.inStoreMaps.store.api

import com.miroro.inStoreMaps.model.PoiType

data class InStoreSession(
    val isActive: Boolean = false,
    val storeName: String? = null,
    val storeId: String? = null,
    val storeType: PoiType = PoiType.STORE,
    val storeCapabilities: List<String> = listOf(),
    val sessionCreatedTimestamp: Long = System.currentTimeMillis()
)
