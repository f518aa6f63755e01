/*
 * Generic, suspending distance lookup for any AbstractLookup subtype used as an aisle location.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.AbstractLookup
import com.miroro.compass.api.models.Distance

interface DistanceFromAisleLocation<T : AbstractLookup> {
    suspend fun getDistanceFromAisleLocation(aisleLocation : T) : Distance

}
