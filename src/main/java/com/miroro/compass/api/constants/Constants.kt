/*
 * Holds one shared compile-time value: a pin delay of 1000, stored as a Long.
 */
package com.miroro.compass.api.constants

object Constants {
    const val PIN_DELAY_LATENCY = 1000L
}
