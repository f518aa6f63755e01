package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Represents a batch of analytics events
 */
@Entity(tableName = "batches")
@TypeConverters(MapConverter::class)
data class Batch(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val complete: Boolean = false,
    val retries: Int = 0,
    val params: Map<String, Any>,
    val totalSize: Int = 0,
    val lockedBy: String? = null
)
