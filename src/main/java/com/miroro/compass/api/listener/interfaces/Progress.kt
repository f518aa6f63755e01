/*
 * Mutable, nullable calibration and positioning status flags and progress values.
 */
package com.miroro.compass.api.listener.interfaces

interface Progress {

    var calibrationNeeded: Boolean?

    var positionLocked: Boolean?

    var calibrationProgress: Double?

    var positioningProgress: Double?
}
