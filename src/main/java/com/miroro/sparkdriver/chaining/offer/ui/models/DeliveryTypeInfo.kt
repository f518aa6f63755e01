package com.miroro.sparkdriver.chaining.offer.ui.models

import androidx.annotation.DrawableRes

/**
 * One icon of a trip's delivery types: the start point's logo when it has one, else the icon, and
 * whether to show the stacked look of a trip with more than one pickup.
 */
data class DeliveryTypeInfo(
    val tenantDetailsLogoUrl: String?,
    @DrawableRes val deliveryTypeIcon: Int,
    val showPickupLabel: Boolean = false
)
