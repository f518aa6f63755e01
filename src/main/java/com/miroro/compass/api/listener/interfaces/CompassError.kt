/*
 * Error contract: an integer code plus message, with fallback defaults.
 */
package com.miroro.compass.api.listener.interfaces

const val unknownErrorMessage = "Unknown Error message"

const val unknownErrorCode = -1

interface CompassError {
    val code: Int
    val message: String
}
