/*
 * Stores one analytics event as a Room row in events; batchId must match an existing batches uid,
 * and deleting that batch removes its events through the cascade.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Represents an analytics event in the database
 */
@Entity(
    tableName = "events",
    foreignKeys = [
        ForeignKey(
            entity = Batch::class,
            parentColumns = ["uid"],
            childColumns = ["batchId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class Event(
    val event: String, // JSON string
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val batchId: Long = 0
)
