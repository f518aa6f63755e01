package com.miroro.sparkdriver.room.plannedDistance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The planned distance of one trip; tripId is the key, so a trip has at most one row.
 */
@Entity(tableName = "PlannedDistance")
data class PlannedDistanceTableEntity(
    @PrimaryKey
    val tripId: String,
    val value: Double,
    val uom: String,
    val displayUom: String
)
