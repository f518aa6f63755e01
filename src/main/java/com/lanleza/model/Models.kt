package com.lanleza.model

import android.graphics.Bitmap
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSPosition

/** A floor's map image with its placement in map meters. */
class FloorMap(
    val bitmap: Bitmap,
    val originX: Double = 0.0,
    val originY: Double = 0.0,
    val scale: Float = 1f,
) {
    val width: Double get() = bitmap.width / scale.toDouble()
    val height: Double get() = bitmap.height / scale.toDouble()
    val minX: Double get() = originX
    val offset: Double get() = 0.0
}

class GeoPoint(val latitude: Double, val longitude: Double, val altitude: Double)

/** A store's site: its geo position, magnetic origin and orientation, in inches and degrees. */
class StoreLocation(
    val name: String?,
    val geoLocation: GeoPoint?,
    val geomagneticOrigin: Double?,
    val orientation: Double?,
    val buildingId: String?,
)

/** The engine's latest position, if any. */
class PositionData(val position: IPSPosition?) {
    val ipsPosition: IPSPosition? get() = position
}

class LanlezaMapModel(val state: Int)

class Orientation(val orientationX: Double, val orientationY: Double, val orientationAngle: Double)

/** A position converted to the store's frame. */
class ConvertedPosition(val coordinate: IPSCoordinate, val orientation: Orientation)
