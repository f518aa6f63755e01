package com.miroro.sparkdriver.data.model

/**
 * The short form of a delivery task that trip lists carry (TripLite.deliveryTasks), kept as JSON in
 * the TripLiteEntity table.
 */
data class TaskLite(
    val id: String,
    val orderId: String? = null,
    val dropNumber: Int = 0,
    val deliveryPriority: DeliveryPriority = DeliveryPriority.REGULAR,
    val estDeliveryTime: String? = null,
    val deliveryStatus: TaskStatusType = TaskStatusType.NOT_SET,
    val isDynamicallyBatched: Boolean = false,
    val addressType: AddressType? = null,
    val customerInfo: Customer? = null,
    val restrictionInfo: RestrictionInfo? = null,
    val billingInfo: BillingInfo? = null,
    val orderSize: OrderSize? = null
)
