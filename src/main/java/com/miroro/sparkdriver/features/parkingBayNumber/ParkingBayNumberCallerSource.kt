/*
 * Names the flow that opened the picker; the save step sends this name to analytics.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

enum class ParkingBayNumberCallerSource {
    PICKUP,
    RETURN
}
