/*
 * Two-way conversion between a ChainTripLite and the ChainTripLiteEntity row stored for it.
 */
package com.miroro.sparkdriver.room.chaining.chainTripLite

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

interface ChainTripLiteDBEntityMapper {
    fun fromDomain(trip: ChainTripLite): ChainTripLiteEntity
    fun toDomain(entity: ChainTripLiteEntity): ChainTripLite
}
