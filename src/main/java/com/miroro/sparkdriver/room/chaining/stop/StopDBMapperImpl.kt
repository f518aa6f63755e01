/*
 * Copies each stop field into its row counterpart and back one-for-one, with seqNo stored as
 * sequenceNumber and the trip id taken from the caller.
 */
package com.miroro.sparkdriver.room.chaining.stop

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * Maps a stop to its row under the given trip and back. Activities live in their own table, so a
 * mapped-back stop has none until the caller adds them.
 */
class StopDBMapperImpl : StopDBMapper {

    /**
     * The row is keyed by stopId alone, so the same stop stored under two trips yields two rows
     * with one key, and the second write collides with the first.
     */
    override fun fromDomain(tripId: String, stop: Stop) = StopEntity(
        stopId = stop.stopId,
        tripId = tripId,
        sequenceNumber = stop.seqNo,
        type = stop.type,
        status = stop.status,
        lastUpdatedTimestamp = stop.lastUpdatedTimestamp,
        schedule = stop.schedule,
        totalShoppingTime = stop.totalShoppingTime,
        accessPoint = stop.accessPoint,
        instructions = stop.instructions,
        stopMetaData = stop.stopMetaData,
        fraudDetectionEnabled = stop.fraudDetectionEnabled,
        fraudMaxRetryCount = stop.fraudMaxRetryCount,
        orderLabelInfo = stop.orderLabelInfo,
        isAtHomeGeofenceEnabled = stop.isAtHomeGeofenceEnabled,
        atHomeMaxRetryCount = stop.atHomeMaxRetryCount
    )

    /**
     * The row's tripId is not carried over, so callers that need the trip keep it themselves; a
     * field added to both types needs a line here and in fromDomain to survive a round trip.
     */
    override fun toDomain(stopEntity: StopEntity) = Stop(
        seqNo = stopEntity.sequenceNumber,
        type = stopEntity.type,
        stopId = stopEntity.stopId,
        status = stopEntity.status,
        lastUpdatedTimestamp = stopEntity.lastUpdatedTimestamp,
        schedule = stopEntity.schedule,
        totalShoppingTime = stopEntity.totalShoppingTime,
        accessPoint = stopEntity.accessPoint,
        instructions = stopEntity.instructions,
        activities = emptyList(),
        stopMetaData = stopEntity.stopMetaData,
        fraudDetectionEnabled = stopEntity.fraudDetectionEnabled,
        fraudMaxRetryCount = stopEntity.fraudMaxRetryCount,
        orderLabelInfo = stopEntity.orderLabelInfo,
        isAtHomeGeofenceEnabled = stopEntity.isAtHomeGeofenceEnabled,
        atHomeMaxRetryCount = stopEntity.atHomeMaxRetryCount
    )
}
