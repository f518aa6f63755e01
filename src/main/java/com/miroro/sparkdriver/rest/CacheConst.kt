package com.miroro.sparkdriver.rest

/**
 * This file contains all cache expiration timers for REST calls
 */

object CacheConst {
    /**
     * All values are in seconds, e.g. 60 * 60 = 3600 for one hour. toInt() leaves an Int
     * unchanged.
     */
    const val FEATURE_FLAG_CACHE_EXPIRATION = (60 * 60).toInt() // 1 hour
    const val APP_CONFIG_CACHE_EXPIRATION = (60 * 60).toInt() // 1 hour
    /**
     * 60 * 60 * 4 = 14400 seconds.
     */
    const val BUSY_HOURS_CACHE_EXPIRATION = (60 * 60 * 4).toInt() // 4 hours
    const val DRIVER_CACHE_EXPIRATION = (60 * 60).toInt() // 1 hour
    const val CCM_CACHE_EXPIRATION = (60 * 60).toInt() // 1 hour
    const val HEALTHCARE_STATUS_CACHE_EXPIRATION = (60 * 30).toInt() // 30 minutes
    /**
     * The short lifetimes here and for PIN confirmation keep those responses close to live.
     */
    const val TRIP_DETAILS_LITE_CACHE_EXPIRATION: Int = 5 // 5 seconds
    const val NOTIFICATION_BADGE_COUNT_CACHE_EXPIRATION: Int = 5*60 // 5 minutes
    const val PIN_CONFIRMATION_CACHE_EXPIRATION: Int = 15 // 15 secs
}
