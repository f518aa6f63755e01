/*
 * Maps each order item type to the string resource used as its label, with any type not listed
 * falling to the miscellaneous label.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.OrderItemType

fun OrderItemType.getStringResId() = when (this) {
    OrderItemType.CHILLED -> R.string.product_type_chilled
    OrderItemType.FROZEN -> R.string.product_type_frozen
    OrderItemType.PHARMACY -> R.string.product_type_pharmacy
    OrderItemType.ALCOHOL -> R.string.product_type_alcohol
    OrderItemType.AMBIENT -> R.string.product_type_ambient
    OrderItemType.RETURNED -> R.string.product_type_returned
    OrderItemType.UNAVAILABLE_ITEMS -> R.string.product_type_not_available
    // NILPICK shows the same not-available label as UNAVAILABLE_ITEMS.
    OrderItemType.NILPICK -> R.string.product_type_not_available
    OrderItemType.SUBSTITUTES -> R.string.product_type_substitutes
    else -> R.string.product_type_miscellaneous
}
