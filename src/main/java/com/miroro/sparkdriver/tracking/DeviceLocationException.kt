/*
 * A sealed set of location-read failures, so a when over them can be exhaustive: three are
 * singleton objects with fixed messages, and two are classes that carry the underlying Throwable
 * as their cause.
 */
package com.miroro.sparkdriver.tracking

/**
 * Why the device's location could not be read.
 */
sealed class DeviceLocationException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * One shared instance, so its stack trace is the one captured when it was first used, not at
     * each throw.
     */
    object PlayServicesNotAvailableException : DeviceLocationException("Google Play services are not available")

    object LocationProviderDisabledException : DeviceLocationException("The location provider is disabled")

    object LocationPermissionMissingException : DeviceLocationException("The location permission is missing")

    class UnknownPlayServiceErrorException(cause: Throwable?) :
        DeviceLocationException("Google Play services failed to give a location", cause)

    class LastKnownLocationNullException(cause: Throwable?) :
        DeviceLocationException("No last known location", cause)
}
