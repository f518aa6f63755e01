/*
 * Exposes a synchronous, non-null lookup of the current coordinate.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compassSDK.models.Coordinate

interface CurrentPosition {
    fun getCurrentPosition(): Coordinate
}
