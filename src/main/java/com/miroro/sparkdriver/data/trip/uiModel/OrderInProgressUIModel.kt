/*
 * Bundles one task with its reschedule and shuffle flags, its list item's reporter and an optional
 * base order model, for an order-in-progress row.
 */
package com.miroro.sparkdriver.data.trip.uiModel

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderInProgressListItem

data class OrderInProgressUIModel(
    val task: Task,
    val offerRescheduleEnabled: Boolean,
    val shuffleEligible: Boolean,
    val reporter: OrderInProgressListItem.ItemOrderInProgressReporter,
    val orderItemBaseUIModel: OrderItemBaseUIModel?
)
