package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * How long before a cold-chain order expires the driver is alerted.
 */
data class ColdChainConfig(
    val alertBeforeExpiryTimeInMinutes: Long = 0L
) : Serializable
