/*
 * Two-way conversion between a ChainTrip and its stored ChainTripEntity row.
 */
package com.miroro.sparkdriver.room.chaining.chainTrip

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

interface ChainTripDBEntityMapper {
    fun fromDomain(trip: ChainTrip): ChainTripEntity
    fun toDomain(entity: ChainTripEntity): ChainTrip
}
