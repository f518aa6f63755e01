package com.miroro.sparkdriver.features

/**
 * A screen that asks for the location again when reading it failed.
 */
interface ILocationError {
    fun askForLocation(exception: Throwable)
}
