/*
 * Keeps analytics events in a sequence of batches: addEvent puts each event into the newest open,
 * unlocked batch and moves on to a new batch when the count or size limit is reached. Completed
 * batches are read oldest first and claimed with lockBatch so the other queries skip them. A
 * current batch must already exist, made through currentBatch, before addEvent can store anything.
 */
package com.miroro.voice.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlin.math.floor

@Dao
abstract class EventDao {

    @Insert
    abstract fun insertBatch(batch: Batch): Long

    @Insert
    abstract fun insertEvent(event: Event): Long

    @Update
    abstract fun updateBatch(batch: Batch)

    @Query("DELETE FROM batches WHERE uid = :batchId")
    abstract fun deleteBatch(batchId: Long)

    /**
     * Clears every claim at once, so batches left locked by interrupted work show up again in the
     * current and completed queries.
     */
    @Query("UPDATE batches SET locked_by = NULL")
    abstract fun unlockAllBatches()

    //
    // Helper methods
    //

    open fun insertBatch(params: Map<String, Any>): Batch {
        // Room returns the generated row id, and it is copied into the returned batch because the
        // object that was inserted still has uid 0.
        val batch = Batch(params = params)
        val uid = insertBatch(batch)
        return batch.copy(uid = uid)
    }

    @Query("SELECT * FROM batches WHERE uid = :batchId")
    abstract fun getBatch(batchId: Long): Batch?

    @Query("SELECT uid FROM batches WHERE NOT complete AND locked_by IS NULL ORDER BY uid DESC LIMIT 1")
    abstract fun getCurrentBatchId(): Long?

    @Query("SELECT * FROM batches WHERE NOT complete AND locked_by IS NULL ORDER BY uid DESC LIMIT 1")
    abstract fun getCurrentBatch(): Batch?

    @Query("SELECT COUNT(*) FROM events WHERE batch_id = :batchId")
    abstract fun getEventCount(batchId: Long): Int

    @Query("SELECT * FROM batches WHERE complete AND locked_by IS NULL ORDER BY uid ASC LIMIT :limit")
    abstract fun getCompletedBatches(limit: Int = MAX_BATCHES): List<Batch>

    @Query("SELECT COUNT(*) FROM batches WHERE complete AND locked_by IS NULL")
    abstract fun getNbrOfCompletedBatches(): Int

    @Query("SELECT * FROM events WHERE batch_id = :batchId")
    abstract fun getEvents(batchId: Long): List<Event>

    /**
     * The default maxSize is 999,999 characters. For example, a batch at 999,990 plus a
     * 20-character event gives 1,000,010, so that batch is completed and the event goes into the
     * new batch, which then has a size of 20. Returns false when no open batch exists.
     */
    open fun addEvent(
        event: Event,
        maxEvents: Int = MAX_BATCH_EVENTS,
        maxSize: Int = floor(1_000_000f).toInt() - 1
    ): Boolean {
        val currentBatch = getCurrentBatch()

        if (currentBatch == null)
            return false

        // Get the current batch
        val batch = if (getEventCount(currentBatch.uid) >= maxEvents ||
            currentBatch.totalSize + event.event.length > maxSize
        ) {
            // Mark the batch as full and start a new one
            completeBatch(currentBatch)
        } else
            currentBatch

        // Add the event to the current batch
        val newEvent = event.copy(batchId = batch.uid)

        // Update the batch size
        updateBatch(batch.copy(totalSize = batch.totalSize + event.event.length))

        val eventId = insertEvent(newEvent)

        return (eventId >= 0)
    }

    /**
     * Marks the batch complete and opens a replacement with the same params, which is returned
     * with its new uid.
     */
    open fun completeBatch(batch: Batch): Batch {
        updateBatch(batch.copy(complete = true))
        return insertBatch(batch.params)
    }

    open fun completeCurrentBatch(): Batch? {
        val currentBatch = getCurrentBatch()
        return if (currentBatch != null && getEventCount(currentBatch.uid) > 0)
            completeBatch(currentBatch) else null
    }

    /**
     * Reuses an open batch whose params are equal, completes and replaces one that already holds
     * events, relabels an empty one in place, and inserts a new batch when none is open.
     */
    open fun currentBatch(params: Map<String, Any>): Batch {
        return getCurrentBatch()?.let { currentBatch ->
            if (params == currentBatch.params)
                currentBatch
            else if (getEventCount(currentBatch.uid) > 0) {
                updateBatch(currentBatch.copy(complete = true))
                insertBatch(params)
            } else {
                // The current batch has no events so we can reuse it
                currentBatch.copy(params = params).also {
                    updateBatch(it)
                }
            }
        } ?: insertBatch(params)
    }

    /**
     * Claims the batch for a worker that already holds it or when it is unlocked. Returns false
     * when the batch is missing or held by another worker.
     */
    open fun lockBatch(batchId: Long, workerId: String) =
        getBatch(batchId)
            ?.takeIf { it.lockedBy == null || it.lockedBy == workerId }
            ?.let {
                updateBatch(it.copy(lockedBy = workerId))
                true
            }
            ?: false

    companion object {
        const val MAX_BATCH_EVENTS = 100
        const val MAX_BATCHES = 100
    }
}
