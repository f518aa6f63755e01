/*
 * Converts scan items between the domain Item and the stored ItemScanEntity row.
 */
package com.miroro.sparkdriver.room.chaining.itemScan

import com.miroro.sparkdriver.data.model.itemScan.Item

interface ItemScanDBMapper {
    fun fromDomain(item: Item): ItemScanEntity
    fun toDomain(itemScanEntity: ItemScanEntity): Item
}
