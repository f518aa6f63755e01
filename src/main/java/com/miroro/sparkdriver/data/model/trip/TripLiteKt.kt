/*
 * Marks a trip express by its first delivery task's priority; missing tasks give false.
 */
package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.DeliveryPriority

fun TripLite.isExpressDelivery(): Boolean {
    return this.deliveryTasks?.firstOrNull()?.deliveryPriority == DeliveryPriority.EXPRESS
}
