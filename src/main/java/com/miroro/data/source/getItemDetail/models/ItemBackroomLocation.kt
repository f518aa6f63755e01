/*
 * Holds an item's backroom position as bin, aisle and rack ids, each of which may be null.
 */
package com.miroro.data.source.getItemDetail.models

data class ItemBackroomLocation(
    val binId: Int?,
    val aisleId: Int?,
    val rackId: Int?
)
