package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * The identity verification a stop asks for: its status and when it expires (epoch ms).
 */
data class Idv(
    var status: IdvStatus = IdvStatus.NONE,
    val expiryTS: Long? = null
) : Serializable
