package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * A customer's guided delivery instruction: the access code, where to leave the order, the note
 * and the kind of address. Kept with the customer by CustomerDataSource.
 */
data class GuidedDeliveryInstruction(
    val accessCode: String? = null,
    val dropOffLocation: DropOffLocationType = DropOffLocationType.UNKNOWN,
    val deliveryInstruction: String? = null,
    val addressType: AddressType? = null
) : Serializable
