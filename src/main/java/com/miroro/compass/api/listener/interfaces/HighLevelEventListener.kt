/*
 * Update callback over T; implementers must also supply CompassError code and message.
 */
package com.miroro.compass.api.listener.interfaces

interface HighLevelEventListener<T> : CompassError {
    fun onUpdate(featureType: T)
}
