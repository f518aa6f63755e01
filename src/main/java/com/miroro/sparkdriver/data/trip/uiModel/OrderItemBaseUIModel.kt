package com.miroro.sparkdriver.data.trip.uiModel

/**
 *  A base UI model for the order items in the order list
 *  @property isOrderLineEnabled  whether the order line is enabled or not
 *  @property shouldShowHeavyOrderTags  Holds the boolean value whether or not to show heavy order tags
 *  @property coldChainAwarenessUIModel to show cold chain icon &  info text
 */
data class OrderItemBaseUIModel(
    val isOrderLineEnabled: Boolean,
    val shouldShowHeavyOrderTags: Boolean,
    var coldChainAwarenessUIModel: ColdChainAwarenessUIModel? = null
)
