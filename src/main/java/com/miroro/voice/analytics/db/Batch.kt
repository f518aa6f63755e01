/*
 * Describes a batch row: the params map it was opened with, whether it is full, how many
 * characters of event text it holds, and which worker has claimed it.
 */
package com.miroro.voice.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "batches")
data class Batch(
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    val complete: Boolean = false,
    val retries: Int = 0,

    val params: Map<String, Any>,
    @ColumnInfo(name = "total_size") val totalSize: Int = 0,
    @ColumnInfo(name = "locked_by") val lockedBy: String? = null
)
