/*
 * Mutable data implementation of Progress whose fields all start null.
 */
package com.miroro.compass.api.models

import com.miroro.compass.api.listener.interfaces.Progress

/**
 * Because these are data-class properties, changing a field changes equals and hashCode results.
 */
data class CompassProgress(
    override var calibrationNeeded: Boolean? = null,
    override var positionLocked: Boolean? = null,
    override var calibrationProgress: Double? = null,
    override var positioningProgress: Double? = null,
) : Progress
