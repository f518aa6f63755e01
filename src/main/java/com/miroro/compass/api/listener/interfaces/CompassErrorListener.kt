/*
 * Callback pair receiving a CompassError for failable and failed updates.
 */
package com.miroro.compass.api.listener.interfaces

interface CompassErrorListener {
    fun onUpdateFailable(error: CompassError)
    fun onUpdateError(error: CompassError)
}
