/*
 * Holds an optional store id and name, each defaulting to null.
 */
package com.miroro.inStoreMaps.model

data class StoreDetails(val storeId: String? = null, val storeName: String? = null)
