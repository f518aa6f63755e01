package com.miroro.sparkdriver.room.plannedDistance

import com.miroro.sparkdriver.data.model.trip.PlannedDistance

class PlannedDistanceMapper {

    fun fromDomain(tripId: String, plannedDistance: PlannedDistance) = PlannedDistanceTableEntity(
        tripId = tripId,
        value = plannedDistance.value,
        uom = plannedDistance.uom,
        displayUom = plannedDistance.displayUom
    )

    fun toDomain(entity: PlannedDistanceTableEntity) =
        PlannedDistance(value = entity.value, uom = entity.uom, displayUom = entity.displayUom)
}
