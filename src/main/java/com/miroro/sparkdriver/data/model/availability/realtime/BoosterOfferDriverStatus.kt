/*
 * Has exactly two values: ONLINE and OFFLINE.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

enum class BoosterOfferDriverStatus {
    ONLINE, OFFLINE
}
