package com.miroro.sparkdriver.chaining.stoparrival.models

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.comms.TripTemplateType

/**
 * How the call button reaches the customer: through the SMS-capable contact lookup for the task, or
 * the plain dialer. A delivery is contacted from the drop-off screen, a return from the pick-up one.
 */
data class ContactCustomerInfo(
    val shouldShowSendSmsButton: Boolean,
    val taskId: String,
    val tripTemplateType: TripTemplateType,
    val customerName: String?
) {
    val sourceScreen: SourceScreen
        get() = if (tripTemplateType == TripTemplateType.DELIVERY) SourceScreen.AT_DROPOFF else SourceScreen.AT_PICKUP
}
