package com.miroro.data.source.getItemDetail.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

// Define the data class for the store item based on the JSON response
@JsonIgnoreProperties(ignoreUnknown = true)
data class ItemStoreItem(
    val storeId: String?,
    val gtin: String?,
    val gtinWithoutCheckDigit: String?,
    val basicInfo: ItemBasicInfo?,
    val product: ItemProduct?,
    val locations: ItemLocations?,
    val inStoreLocationCoords: List<ItemCoords>?
)
