/*
 * Stores the text of one analytics event as a row tied to its batch. Deleting a batch also deletes
 * its events, and the batch_id index serves the per-batch count and list queries.
 */
package com.miroro.voice.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "events",
    foreignKeys = [
        ForeignKey(
            entity = Batch::class,
            parentColumns = ["uid"],
            childColumns = ["batch_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["batch_id"])]
)
data class Event(
    val event: String,
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,

    @ColumnInfo(name = "batch_id")
    val batchId: Long = 0
)
