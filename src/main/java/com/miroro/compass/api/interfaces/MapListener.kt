package com.miroro.compass.api.interfaces

/**
 * Listener that allows for callbacks to registered parties
 */
interface MapListener {
    /**
     * Takes a Boolean, so a failed load can be reported as well as a successful one.
     */
    fun onMapLoaded(loaded: Boolean)
}
