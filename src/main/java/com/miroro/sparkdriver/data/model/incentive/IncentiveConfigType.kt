/*
 * Enumerates the incentive configuration kinds; IncentiveDetails holds one, or null.
 */
package com.miroro.sparkdriver.data.model.incentive

enum class IncentiveConfigType {
    GUARANTEED,
    PAY_PER_TRIP,
    TIERED,
    STANDARD,
    REFERRING_DRIVER,
    REFERRED_DRIVER,
    UNKNOWN
}
