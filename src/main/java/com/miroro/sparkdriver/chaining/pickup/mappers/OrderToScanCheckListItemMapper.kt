/*
 * Turns one TaskDetails into an OrderDetailCheckListItemUiModel row of an order-scan list. It
 * combines the customer and order ids, a package identifier with a fallback, the loaded location
 * looked up by taskId, the count label, the click state and the divider style.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.chaining.pickup.models.DividerType
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import io.reactivex.subjects.PublishSubject

class OrderToScanCheckListItemMapper(
    val resourceWrapper: PickupChecklistResourceWrapper,
) {
    /**
     * The last row gets a LINES divider and every earlier row gets DOTTED.
     */
    private fun getDividerType(isLastItem: Boolean) =
        if (isLastItem) DividerType.LINES else DividerType.DOTTED

    /**
     * Starts with the item-count text. Only when unitCount is above zero is the wrapper asked to
     * merge it with the unit text. For example, itemCount 3 with unitCount 5 gives the combined
     * form, while unitCount 0 leaves the item text alone.
     */
    private fun getItemCountUnitQuantityLabel(task: TaskDetails): String {
        var itemUnitCount =
            resourceWrapper.getScanItemCount(task.itemCount)

        if (task.unitCount > 0) {
            val unitCount = resourceWrapper.getScanUnitCount(task.unitCount)
            itemUnitCount = resourceWrapper.getScanItemUnitText(count = itemUnitCount, unitCount = unitCount)
        }
        return itemUnitCount
    }

    /**
     * With the default empty loadedLocationMap, every row gets a null loadedLocation. A row also
     * gets null when its taskId is missing from the map.
     */
    fun getOrderToScanModel(
        task: TaskDetails,
        isOrderlineEnabled: Boolean,
        orderlineClickObserver: PublishSubject<String>,
        loadedLocationMap: Map<String, LoadedLocationType> = mapOf(),
        isLastItem: Boolean
    ): OrderDetailCheckListItemUiModel =
        OrderDetailCheckListItemUiModel(
            customerName = task.customerName,
            orderNumber = task.orderId,
            osn = task.packageIdentifier ?: resourceWrapper.getNa(),
            loadedLocation = loadedLocationMap[task.taskId],
            itemCountText = getItemCountUnitQuantityLabel(task),
            isItemClickEnabled = isOrderlineEnabled && task.taskAttributes.orderlineDisplay,
            itemClickObserver = orderlineClickObserver,
            itemId = task.taskId,
            dividerType = getDividerType(isLastItem)
        )
}
