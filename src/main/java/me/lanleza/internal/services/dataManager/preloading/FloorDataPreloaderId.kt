/*
 * Names one map on one floor of a building, for preloading floor data.
 */
package me.lanleza.internal.services.dataManager.preloading

import androidx.annotation.Keep

@Keep
internal data class FloorDataPreloaderId(val buildingId: String, val floorId: String, val mapId: String)
