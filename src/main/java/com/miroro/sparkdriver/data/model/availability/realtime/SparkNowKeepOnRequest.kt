/*
 * Pairs a booster offer status with a till date that cannot be null.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.util.Date

data class SparkNowKeepOnRequest(
    var status: BoosterOfferDriverStatus,
    var till: Date
)
