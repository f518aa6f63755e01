/*
 * Carries per-session engine settings, and @Keep stops code shrinking from removing it.
 */
package me.lanleza.positioningengine.ondevice.initialization

import androidx.annotation.Keep

@Keep
data class EngineSessionConfig(
    val maxTimeToFastForwardSeconds: Double,
    val gpsFusionOn: Boolean,
    val flipAxes: Boolean
)
