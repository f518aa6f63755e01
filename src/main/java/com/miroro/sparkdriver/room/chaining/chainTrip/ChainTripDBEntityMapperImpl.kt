package com.miroro.sparkdriver.room.chaining.chainTrip

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

/**
 * Maps a chaining trip to its row and back. Stops and task details live in their own tables, so a
 * mapped-back trip has none until the caller adds them.
 */
class ChainTripDBEntityMapperImpl : ChainTripDBEntityMapper {

    override fun fromDomain(trip: ChainTrip) = ChainTripEntity(
        tripId = trip.tripId,
        lastUpdatedTimestamp = trip.lastUpdatedTimestamp,
        schedule = trip.schedule,
        status = trip.status,
        tripMetaData = trip.tripMetaData,
        offerPrice = trip.offerPrice
    )

    override fun toDomain(entity: ChainTripEntity) = ChainTrip(
        tripId = entity.tripId,
        lastUpdatedTimestamp = entity.lastUpdatedTimestamp,
        schedule = entity.schedule,
        status = entity.status,
        tripMetaData = entity.tripMetaData,
        offerPrice = entity.offerPrice,
        stops = emptyList()
    )
}
