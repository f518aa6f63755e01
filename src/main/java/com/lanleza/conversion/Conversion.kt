package com.lanleza.conversion

import com.lanleza.map.MapHeading
import com.lanleza.model.ConvertedPosition
import com.lanleza.model.Orientation
import com.miroro.compassSDK.models.CoordinateImpl
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSPosition

/** A compass coordinate seen as an IPS coordinate (its unit is not carried). */
class CoordinateAdapter(private val coordinate: CoordinateImpl) : IPSCoordinate {
    override val x: Double get() = coordinate.x
    override val y: Double get() = coordinate.y
    override val z: Double get() = coordinate.z
}

object Conversion {
    /** The position and its main orientation in the store's frame. */
    fun convert(position: IPSPosition, converter: IPSFloorCoordinatesConverter): ConvertedPosition {
        val orientation = MapHeading(converter.convertFromLanleza(position.mainOrientation))
        return ConvertedPosition(
            converter.convertFromLanleza(position),
            Orientation(orientation.directionX, orientation.directionY, orientation.angle)
        )
    }
}

/** The converters of one building, one per floor. */
fun interface BuildingCoordinatesConverter {
    fun getFloorCoordinatesConverter(floorId: String): IPSFloorCoordinatesConverter?
}

/** Finds the coordinate converters of a building. */
object CoordinatesConverterProvider {
    var provider: (suspend (String) -> BuildingCoordinatesConverter?)? = null

    suspend fun getBuildingCoordinatesConverter(buildingId: String, a: Any?, b: Any?, c: Any?): BuildingCoordinatesConverter? =
        provider?.invoke(buildingId)
}
