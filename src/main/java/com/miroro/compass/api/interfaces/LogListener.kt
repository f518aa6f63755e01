/*
 * Receives log and error messages as plain strings, on separate callbacks.
 */
package com.miroro.compass.api.interfaces

interface LogListener {
    fun sendLogEvent(log: String)
    fun sendErrorEvent(error: String)
}
