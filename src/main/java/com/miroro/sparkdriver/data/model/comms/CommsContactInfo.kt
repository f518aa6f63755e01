package com.miroro.sparkdriver.data.model.comms

/**
 * The masked numbers the driver reaches a customer through, and the store's tenant name added
 * from the current trip.
 */
data class CommsContactInfo(
    val phoneNumber: String? = null,
    val smsNumber: String? = null,
    val tenantName: String? = null
)
