/*
 * Keeps analytics events grouped in Room batches: one open batch (complete = 0) receives events
 * and is closed when it fills up or its params change, and each close opens a replacement, so an
 * open batch remains afterwards. addEvent only appends and returns false when nothing is open, so
 * currentBatch must run first to create one. Completed batches are read oldest first, locked by
 * worker id and deleted.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Data Access Object for batches and events
 */
@Dao
abstract class EventDao {
    // Batch operations
    @Insert
    abstract fun insertBatch(batch: Batch): Long

    // Inserts a new, empty batch and returns it with its generated uid
    fun insertBatch(params: Map<String, Any>): Batch {
        val batch = Batch(params = params)
        val uid = insertBatch(batch)
        // @Insert returns the generated row id; the copy carries it so later updates hit that row.
        return batch.copy(uid = uid)
    }

    @Update
    abstract fun updateBatch(batch: Batch)

    /**
     * Returns the newly opened batch, not the closed one; null when no batch is open or it has no
     * events, in which case it stays open.
     */
    open fun completeCurrentBatch(): Batch? {
        val currentBatch = getCurrentBatch()
        return if (currentBatch != null && getEventCount(currentBatch.uid) > 0) {
            completeBatch(currentBatch)
        } else {
            null
        }
    }

    /**
     * The replacement keeps the old params but starts with totalSize 0 and no lock.
     */
    open fun completeBatch(batch: Batch): Batch {
        val completedBatch = batch.copy(complete = true)
        updateBatch(completedBatch)
        return insertBatch(batch.params)
    }

    /**
     * Example: an open batch {a=1} with 3 events and params {a=2} closes it and opens {a=2}; with
     * 0 events the same row is relabelled to {a=2} instead.
     */
    open fun currentBatch(params: Map<String, Any>): Batch {
        val currentBatch = getCurrentBatch()
        return if (currentBatch != null) {
            if (params == currentBatch.params) {
                currentBatch
            } else {
                if (getEventCount(currentBatch.uid) > 0) {
                    updateBatch(currentBatch.copy(complete = true))
                    insertBatch(params)
                } else {
                    currentBatch.copy(
                        params = params
                    ).apply {
                        updateBatch(this)
                    }
                }
            }
        } else {
            insertBatch(params)
        }
    }

    @Query("SELECT * FROM batches WHERE uid = :batchId")
    abstract fun getBatch(batchId: Long): Batch?

    @Query("SELECT * FROM batches WHERE complete = 0 LIMIT 1")
    abstract fun getCurrentBatch(): Batch?

    @Query("SELECT uid FROM batches WHERE complete = 0 LIMIT 1")
    abstract fun getCurrentBatchId(): Long?

    @Query("SELECT * FROM batches WHERE complete = 1 ORDER BY uid ASC LIMIT :limit")
    abstract fun getCompletedBatches(limit: Int = MAX_BATCHES): List<Batch>

    @Query("SELECT count(*) FROM batches WHERE complete = 1")
    abstract fun getNbrOfCompletedBatches(): Int

    /**
     * Its events go with it via the CASCADE foreign key.
     */
    @Query("DELETE FROM batches WHERE uid = :batchId")
    abstract fun deleteBatch(batchId: Long)

    // Clears the worker lock on every batch
    @Query("UPDATE batches SET lockedBy = NULL")
    abstract fun unlockAllBatches()

    // Event operations
    @Insert
    abstract fun insertEvent(event: Event): Long

    @Query("SELECT count(*) FROM events WHERE batchId = :batchId")
    abstract fun getEventCount(batchId: Long): Int

    open fun addEvent(
        event: Event,
        maxEvents: Int = MAX_BATCH_EVENTS,
        maxSize: Int = 999999 // Default max size
    ): Boolean {
        // Get current batch
        val currentBatch = getCurrentBatch()
        if (currentBatch != null) {
            // Check if we need to split the batch
            val eventCount = getEventCount(currentBatch.uid)
            // Example: with the default limit of 100 and 100 stored events, the next event rolls
            // over to a new batch; size is counted in string characters.
            val batch = if (eventCount >= maxEvents ||
                currentBatch.totalSize + event.event.length > maxSize) {
                // This will mark the current batch as complete and will return a new batch
                completeBatch(currentBatch)
            } else {
                // Use existing batch
                currentBatch
            }

            // Add event to batch
            val eventWithBatchId = event.copy(batchId = batch.uid)
            // After a rollover the new batch starts at 0, so totalSize becomes this event's
            // length.
            val updatedBatch = batch.copy(totalSize = batch.totalSize + event.event.length)
            updateBatch(updatedBatch)
            val result = insertEvent(eventWithBatchId)
            return result >= 0
        } else {
            // No current batch available
            return false
        }
    }

    @Query("SELECT * FROM events WHERE batchId = :batchId")
    abstract fun getEvents(batchId: Long): List<Event>

    // Worker operations
    open fun lockBatch(batchId: Long, workerId: String): Boolean {
        val batch = getBatch(batchId)
        // The same worker may relock; an unknown batch or one held by another worker returns
        // false.
        return if (batch != null && (batch.lockedBy == null || batch.lockedBy == workerId)) {
            updateBatch(batch.copy(lockedBy = workerId))
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Default per-batch event limit for addEvent; MAX_BATCHES is the default row cap of
         * getCompletedBatches.
         */
        const val MAX_BATCH_EVENTS = 100
        const val MAX_BATCHES = 100
    }
}
