package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

/**
 * The tenant (client) a trip's store belongs to: its id, name, logo and call-centre number, and
 * the instructions it gives drivers.
 */
data class TenantDetails(
    val tenantId: Int,
    val name: String?,
    val logo: String?,
    val callCenterNumber: String?,
    val clientInstructions: String? = null
) : Serializable
