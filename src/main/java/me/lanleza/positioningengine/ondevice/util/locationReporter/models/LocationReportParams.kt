/*
 * Holds the data of one location report as a serializable record and turns it into a JSON tree for
 * the Jsonable contract; floorId, mapId and startPosition may be null, with startPosition nesting
 * its own serializable object.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import me.lanleza.internal.infra.serializerJson.Jsonable

@Serializable
@Keep
internal data class LocationReportParams(
    val buildingId: String,
    val floorId: String?,
    val mapId: String?,
    val startTime: String,
    val isOutOfGeofence: Boolean,
    val sessionId: String,
    val startPosition: LocationReportStartPosition?,
    val senderId: String,
    val senderName: String,
) : Jsonable {

    /**
     * Uses the default Json settings, so null properties are written as explicit JSON nulls rather
     * than dropped.
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement(this)
}
