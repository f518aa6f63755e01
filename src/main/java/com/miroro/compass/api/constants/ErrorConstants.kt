/*
 * Holds shared message strings for Compass setup, configuration, authentication, IPS, pin and map
 * display, and event-update failures. All are compile-time constants.
 */
package com.miroro.compass.api.constants

object ErrorConstants {
    const val NOT_INITIALIZED: String = "Compass not initialized"
    const val CONFIG_NOT_INIT: String = "CompassConfig data was not initialized"
    const val INITIALIZING: String = "Initializing"
    /**
     * Unlike the other messages, this text includes literal double-quote characters.
     */
    const val ALREADY_INITIALIZED: String = "\"Already initialized\""
    const val INVALID_CONFIG: String = "Invalid CompassConfiguration"
    const val INVALID_AUTHPARAMETER: String = "Invalid AuthParameter"
    const val UNKNOWN_EXCEPTION_MESSAGE: String = "unknown exception message"
    const val IPS_EXCEPTION_MESSAGE: String = "Non-Fatal IPS ERROR"
    const val DISPLAY_PIN_ERROR: String = "DisplayPin Error"
    const val DISPLAY_MAP_ERROR: String = "DisplayMap Error"
    const val UPDATE_EVENT_ERROR: String = "updateEvent Error"
}
