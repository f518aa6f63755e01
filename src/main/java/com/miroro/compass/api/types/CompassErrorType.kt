/*
 * Defines the error kinds reported through CompassError, each constant carrying a human-readable
 * message taken from its constructor argument.
 */
package com.miroro.compass.api.types

import com.miroro.compass.api.listener.interfaces.CompassError

enum class CompassErrorType(value: String) : CompassError {
    BuildingError ("Failed to find building"),
    NoWebView("No webview on device"),
    OffSetError("No Offsets for map unit conversion"),
    ClientError("Client error codes indicating that there was a problem with the request"),
    InitializerError("Error with compass internal initializer"),
    BlueDotError("Fail to Startup BlueDot"),
    InternalIPSError("Internal IPS Error"),
    AuthError("AuthParameters Error"),
    ConfigError("Config Error"),
    NoStoreOffsetData("No instore x,y offset data for wasp mapping"),
    InvalidStore("Store is not valid"),
    MapError("No Store Map Found"),
    AuthTokenError("Failed Authorizations, has the token expired?"),
    WifiLocationError("Please enable location permission at all the times in settings and turn on mobile data or wifi"),
    LocationPermissionError("Please allow location access permission to allow all the time"),
    SensorFailureError("Sensor failed, cannot recover position"),
    NoAssetError("No Asset Found"),
    CompassServerError("Compass Server Error"),
    UserPositionNotLocked("User Position is not locked");

    /**
     * Every constant reports the same code, 901, so callers must tell errors apart by constant or
     * message, not by code.
     */
    override val code: Int = 901

    /**
     * This is a var on a single shared enum instance, so any write changes the message seen by
     * every user of that constant.
     */
    override var message: String = ""

    /**
     * Runs once per constant; value is not a property and survives only through this copy.
     */
    init {
        message = value
    }
}
