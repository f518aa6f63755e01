/*
 * Saves three event tag records into a Robolectric SQLite database through
 * EventTaggingDatabaseImpl. It checks the order and content in which they are read back and what
 * remains after one is removed. The records differ only in timestamp, type and status, and the
 * timestamp is what removeTag is given.
 */
package me.lanleza.ipssdk.realtime.services.tag

import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.services.tag.model.EventTag
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagPosition
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType
import me.lanleza.ipssdk.realtime.services.tag.model.TagSendingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Event tags wait in the tagging database, oldest first, until they are sent and removed. */
@RunWith(RobolectricTestRunner::class)
class EventTaggingDatabaseImplTest {
    /**
     * A database file named tags.db in the Robolectric application, with no logger.
     */
    private val database = EventTaggingDatabaseImpl(
        TaggingSqlDatabase(AndroidSqliteDriver(TaggingSqlDatabase.Schema, RuntimeEnvironment.getApplication(), "tags.db")),
        logger = null,
        coroutineContextProvider = DefaultCoroutineContextProvider()
    )

    /**
     * Status defaults to NEW. Retries is fixed at 2, so that field's round trip is checked too.
     */
    private fun record(timestamp: Long, type: EventTagType, status: TagSendingStatus = TagSendingStatus.NEW) = EventTagRecord(
        tag = EventTag("aisle-7", type, timestamp, 40L, EventTagPosition(1.0, 2.0, 0.0, 3.5, 0.9, 12.0)),
        spaceId = "space-1",
        status = status,
        retries = 2
    )

    @Test
    fun tagsAreKeptOldestFirstUntilRemoved() = runBlocking {
        // Saved out of timestamp order: 3000, then 1000, then 2000.
        database.saveTag(record(3_000L, EventTagType.ItemNotFound))
        database.saveTag(record(1_000L, EventTagType.Custom("restock"), TagSendingStatus.FAILED))
        database.saveTag(record(2_000L, EventTagType.ProductScan))

        // With a limit of 2, the two oldest come back, 1000 and 2000. The FAILED record is
        // included like the NEW one.
        val ready = (database.getTagsReadyToProcess(2) as Outcome.Success).value
        assertEquals(listOf(1_000L, 2_000L), ready.map { it.tag.timestamp })
        // The whole tag comes back from its stored form, with status and retries.
        assertEquals(record(1_000L, EventTagType.Custom("restock"), TagSendingStatus.FAILED), ready[0])

        // removeTag takes the timestamp. getAllTags then returns the other two records, still
        // oldest first.
        database.removeTag(1_000L)
        val left = (database.getAllTags() as Outcome.Success).value
        assertEquals(listOf(2_000L, 3_000L), left.map { it.tag.timestamp })
    }
}
