package com.miroro.sparkdriver.room.chaining.chainTripLite

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

/**
 * Mapper to convert domain model {@link ChainTripLite} to {@link ChainTripLiteEntity} and vice versa.
 */
class ChainTripLiteDBEntityMapperImpl : ChainTripLiteDBEntityMapper {

    override fun fromDomain(trip: ChainTripLite): ChainTripLiteEntity {
        return ChainTripLiteEntity(
            tripId = trip.tripId,
            lastUpdatedTimestamp = trip.lastUpdatedTimestamp,
            schedule = trip.schedule,
            status = trip.status,
            tripMetaData = trip.tripMetaData,
            totalPrice = trip.totalPrice,
            startPoint = trip.startPoint
        )
    }

    /**
     * Inverse of fromDomain, so a round trip keeps all seven fields unchanged.
     */
    override fun toDomain(entity: ChainTripLiteEntity): ChainTripLite {
        return ChainTripLite(
            tripId = entity.tripId,
            lastUpdatedTimestamp = entity.lastUpdatedTimestamp,
            schedule = entity.schedule,
            status = entity.status,
            tripMetaData = entity.tripMetaData,
            totalPrice = entity.totalPrice,
            startPoint = entity.startPoint
        )
    }

}
