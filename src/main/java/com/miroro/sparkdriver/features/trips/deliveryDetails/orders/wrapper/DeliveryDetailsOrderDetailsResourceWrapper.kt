/*
 * Gives the order details' all-categories label, read again through ResourceWrapper on every
 * access.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class DeliveryDetailsOrderDetailsResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    val allCategoriesLabel: String get() = resourceWrapper.getString(R.string.order_details_all_categories)
}
