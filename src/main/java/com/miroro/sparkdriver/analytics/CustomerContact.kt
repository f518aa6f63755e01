/*
 * Holds the details of one customer contact for a task and an order; legacyReason is optional and
 * the template type defaults to DELIVERY.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.comms.TripTemplateType

data class CustomerContact(
    val taskId: String,
    val orderId: String,
    val contactType: ContactType,
    val template: String,
    val isSMSEnabled: Boolean,
    val legacyReason: String? = null,
    val phoneNumber: String,
    val tripTemplateType: TripTemplateType = TripTemplateType.DELIVERY
)
