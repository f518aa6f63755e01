package com.miroro.data.source.getItemDetail.models

// Define the data class for sales floor location
data class ItemSalesFloorLocation(
    val zone: String?,
    val aisle: String?,
    val section: String?
)
