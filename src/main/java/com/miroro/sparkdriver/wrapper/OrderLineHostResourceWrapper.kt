/*
 * The two count methods make the parts that getScanItemUnitText joins, all through
 * ResourceWrapper.
 */
package com.miroro.sparkdriver.wrapper

import com.miroro.sparkdriver.R

/**
 * The texts of the order-line screen's title: its item and unit counts.
 */
class OrderLineHostResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * The count is passed twice: once to choose the plural form, once as the format argument
     * filled into it.
     */
    fun getScanItemCount(itemCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_item_amount_plural, itemCount, itemCount)

    fun getScanUnitCount(qtyCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.task_unit_plural, qtyCount, qtyCount)

    fun getScanItemUnitText(itemText: String, unitText: String): String =
        resourceWrapper.getString(R.string.trip_details_items_and_units, itemText, unitText)
}
