package com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.model

/**
 * Header of the return checklist: the order, its item and unit counts, and the time it is due.
 */
data class ReturnItemChecklistHeaderUIModel(
    val orderId: String?,
    val itemCount: Int,
    val units: Int,
    val deliveryTimeStampText: Long,
    val eta: Long = 0L,
    val isLimitedDelivery: Boolean,
    val limitPrice: String = "",
    val taxWarning: String = "",
    val unitsLiteral: String,
    val deliverBy: String
)
