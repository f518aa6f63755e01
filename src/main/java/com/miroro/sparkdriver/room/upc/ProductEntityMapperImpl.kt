/*
 * Converts between a task item's line UPC details and the stored product row, in both directions.
 */
package com.miroro.sparkdriver.room.upc

import com.miroro.sparkdriver.data.model.Item
import com.miroro.sparkdriver.data.model.ItemWithImage
import com.miroro.sparkdriver.data.model.LineUPCDetails

class ProductEntityMapperImpl : ProductEntityMapper {

    /**
     * Merges per-line UPC details with item-level fields; the image URL is set only when the item
     * is an ItemWithImage, otherwise it is null.
     */
    override fun fromDomain(details: LineUPCDetails, item: Item, taskId: String)
        = ProductEntity(
        taskId = taskId,
        productId = item.productId,
        upc = details.upc,
        productBarcode = details.productBarcode,
        uom = item.uom,
        imageUrl = (item as? ItemWithImage)?.productImageURL,
        name = item.description,
        pickedQuantity = details.pickedQuantity,
        ageRestrictedFlag = item.ageRestrictedFlag
    )

    /**
     * Restores only the line detail fields; taskId, uom, imageUrl and name stay on the row.
     */
    override fun toLineUPCDetails(data: ProductEntity) = LineUPCDetails().apply {
        upc = data.upc
        productBarcode = data.productBarcode
        pickedQuantity = data.pickedQuantity
        ageRestrictedFlag = data.ageRestrictedFlag
        productId = data.productId
    }

}
