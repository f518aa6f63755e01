/*
 * Persists event tag records in a SQL table and converts each record to columns and back. Reads
 * suspend on a dedicated single-threaded context and return an Outcome. Saves and removals are
 * only queued on that same context, so callers return before the write runs and never see its
 * errors.
 */
package me.lanleza.ipssdk.realtime.services.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.toByteArray
import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.database.tagging.DBTag
import me.lanleza.ipssdk.realtime.database.tagging.DBTagQueries
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord
import me.lanleza.ipssdk.realtime.services.tag.model.TagSendingStatus

class EventTaggingDatabaseImpl(
    private val database: TaggingSqlDatabase,
    private val logger: Logger?,
    coroutineContextProvider: CoroutineContextProvider,
) : EventTaggingDatabase {

    // Single-threaded scope serializes all database access
    private val scope = CoroutineScope(coroutineContextProvider.newSingleThreadCoroutineContext())

    override suspend fun getAllTags(): Outcome<List<EventTagRecord>, Exception> = executeAndReturn {
        Outcome.Success(it.getAll().executeAsList().map { dbTag -> dbTag.dbToTag() })
    }

    /**
     * The limit is passed straight to the batch query, and that query decides which rows it
     * selects and in what order.
     */
    override suspend fun getTagsReadyToProcess(limit: Long): Outcome<List<EventTagRecord>, Exception> =
        executeAndReturn {
            Outcome.Success(it.getBatch(limit).executeAsList().map { dbTag -> dbTag.dbToTag() })
        }

    /**
     * Returns as soon as the write is queued, not when it finishes. The tag's timestamp is the key
     * that removeTag later deletes by, and the status is stored as its numeric code.
     */
    override suspend fun saveTag(tagRecord: EventTagRecord) {
        execute {
            it.upsert(
                timestamp = tagRecord.tag.timestamp,
                payload = tagRecord.tag.toByteArray(),
                status = tagRecord.status.code.toLong(),
                retries = tagRecord.retries.toLong(),
                spaceId = tagRecord.spaceId,
            )
        }
    }

    override suspend fun removeTag(timestamp: Long) {
        execute {
            it.delete(timestamp)
            logger?.d(TAG, "Tag $timestamp removed")
        }
    }

    /**
     * Switches to the single-threaded context and suspends until the block finishes. Exceptions
     * from the block are not caught here and reach the caller.
     */
    private suspend fun <T> executeAndReturn(
        block: (DBTagQueries) -> Outcome<T, Exception>,
    ): Outcome<T, Exception> = withContext(scope.coroutineContext) {
        block(database.dBTagQueries)
    }

    /**
     * Does not suspend: it launches the block and returns at once. Any exception is logged and
     * dropped, so the caller cannot tell that a write failed.
     */
    private fun execute(block: (DBTagQueries) -> Unit) {
        scope.launch {
            try {
                block(database.dBTagQueries)
            } catch (e: Exception) {
                logger?.d(TAG, "Tag database write failed: ${e.message}")
            }
        }
    }

    /**
     * Reverses saveTag's mapping: the payload bytes are deserialized back into the tag, and the
     * numeric status goes through TagSendingStatus.fromCode.
     */
    private fun DBTag.dbToTag(): EventTagRecord = EventTagRecord(
        tag = this.payload.toSerializableObject(),
        spaceId = this.spaceId,
        status = TagSendingStatus.fromCode(this.status.toInt()),
        retries = this.retries.toInt(),
    )

    companion object {
        private const val TAG = "EventTaggingDatabase"
    }
}
