/*
 * Wraps one map id string, and @Keep stops code shrinking from removing or renaming the class.
 */
package me.lanleza.positioningengine.ondevice.models

import androidx.annotation.Keep

@Keep
data class NewPlmNeeded(val mapId: String)
