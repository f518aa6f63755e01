package com.miroro.sparkdriver.room.parkingBayNumber

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One parking bay offered for a trip. Rows get their own generated key, so one bay id may be
 * stored under several trips.
 */
@Entity(tableName = "ParkingBayNumberTask")
data class ParkingBayNumberTask(
    val id: String,
    val tripId: String,
    val spotNumber: String,
    @PrimaryKey(autoGenerate = true)
    val coursePrimaryKey: Int = 0
)
