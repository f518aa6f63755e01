package com.miroro.sparkdriver.data.model.featureflag

/**
 * Stores config parameters that can change without app deployment
 * @param pickDelayThreshold this is the threshold that allows requesting show proof of return
 * @param pickupDropAbuseThreshold this is the number of times we allow the user to pick and drop without a start back
 */

data class Configs(
    val pickDelayThreshold: Int,
    val pickupDropAbuseThreshold: Int = 5
)
