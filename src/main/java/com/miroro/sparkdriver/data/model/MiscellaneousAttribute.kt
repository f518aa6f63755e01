package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * Further attributes of a customer's address: the guided delivery instructions.
 */
data class MiscellaneousAttribute(
    val guidedDeliveryInstructions: List<GuidedDeliveryInstruction>? = null
) : Serializable
