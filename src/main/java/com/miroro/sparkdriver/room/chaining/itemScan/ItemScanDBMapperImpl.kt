package com.miroro.sparkdriver.room.chaining.itemScan

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus

/**
 * Maps a scan item to its row and back; category and status are stored by name. The scan source
 * is not stored, so a mapped-back item has the default one.
 */
class ItemScanDBMapperImpl : ItemScanDBMapper {

    override fun fromDomain(item: Item) = ItemScanEntity(
        id = item.id,
        taskId = item.taskId,
        tripId = item.tripId,
        orderId = item.orderId,
        status = item.status.name,
        description = item.description.orEmpty(),
        barcode = item.barcode,
        category = item.category.name,
        minUniqueItemsScanRequired = item.minUniqueItemsScanRequired,
        minItemsScanningRequired = item.minItemsScanningRequired
    )

    override fun toDomain(itemScanEntity: ItemScanEntity) = Item(
        id = itemScanEntity.id,
        category = ItemCategory.valueOf(itemScanEntity.category),
        description = itemScanEntity.description,
        barcode = itemScanEntity.barcode,
        status = ItemStatus.valueOf(itemScanEntity.status),
        tripId = itemScanEntity.tripId,
        taskId = itemScanEntity.taskId,
        orderId = itemScanEntity.orderId,
        minUniqueItemsScanRequired = itemScanEntity.minUniqueItemsScanRequired,
        minItemsScanningRequired = itemScanEntity.minItemsScanningRequired
    )
}
