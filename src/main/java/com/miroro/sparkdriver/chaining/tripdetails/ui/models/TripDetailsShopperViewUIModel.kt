/*
 * Holds the display values for one trip-details line: its line type, an icon as resource id with
 * an optional URL, time and user info, optional distance, and a shopping header and time, which is
 * shown by default.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType

data class TripDetailsShopperViewUIModel(
    val lineType: TripDetailsLineType,
    val iconRes: Int,
    val iconUrl: String? = null,
    val timeInfoValue: String,
    val userInfoLabel: String,
    val userInfoValue: String?,
    val distance: String? = null,
    val shoppingHeader: String,
    val shoppingTime: String,
    val showShoppingTime: Boolean = true,
)
