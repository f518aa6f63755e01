/*
 * Groups an item's sales floor and backroom location lists; either list may be null.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemLocations (
    val salesfloor: List<ItemSalesFloorLocation>?,
    val backroom: List<ItemBackroomLocation>?
)
