package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData

/**
 * A screen that tells the driver their trip was amended.
 */
interface ITripAmendNotificationView {

    fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData)
}
