/*
 * Names each state of a driver PIN step, including loading and skipped.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

enum class DriverPinState {
    NOT_SET,
    LOADING,
    CONFIRMED,
    FAILED,
    SKIPPED,
}
