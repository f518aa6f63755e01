/*
 * Serializable record holding one map grid's ids, three raw byte payloads, and engine, map and
 * major version details.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataModel.engine.MapGridType

@Keep
@Serializable
class MapGridRecord(
        val buildingId: String,
        val floorId: String,
        val mapId: String,
        val data: ByteArray,
        val vector: ByteArray,
        val tag: ByteArray,
        val engineVersion: String,
        val mapVersion: Int,
        val type: MapGridType,
        val majorVersion: Int,
        val createdBy: String
)
