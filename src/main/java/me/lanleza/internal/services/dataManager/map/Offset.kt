/*
 * A two-dimensional offset held as a pair of Double values.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep

@Keep
internal data class Offset(
    val x: Double,
    val y: Double
)
