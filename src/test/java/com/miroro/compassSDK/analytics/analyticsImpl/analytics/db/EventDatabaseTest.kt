package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The compass SDK's analytics store: events go into the open batch of the Room database, a
 * closed batch is handed to one worker by its lock, and deleting the sent batch drops its events.
 */
@RunWith(RobolectricTestRunner::class)
class EventDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.eventDao()

    @After
    fun tearDown() = database.close()

    @Test
    fun eventsAreBatchedLockedForOneWorkerAndDeletedWithTheirBatch() {
        val params = mapOf("store" to "100")
        val open = dao.currentBatch(params)
        assertTrue(dao.addEvent(Event("""{"eventType":"heartbeat"}""")))
        assertTrue(dao.addEvent(Event("""{"eventType":"displayMap"}""")))

        dao.completeCurrentBatch()
        val completed = dao.getCompletedBatches(100)
        assertEquals(listOf(open.uid), completed.map { it.uid })
        assertEquals(params, completed[0].params)
        assertEquals(listOf("""{"eventType":"heartbeat"}""", """{"eventType":"displayMap"}"""),
            dao.getEvents(open.uid).map { it.event })
        // Closing opened the next batch with the same params, still empty.
        val next = dao.getCurrentBatch()!!
        assertNotEquals(open.uid, next.uid)
        assertEquals(params, next.params)

        assertTrue(dao.lockBatch(open.uid, "worker-1"))
        assertFalse(dao.lockBatch(open.uid, "worker-2"))
        assertTrue(dao.lockBatch(open.uid, "worker-1"))
        assertEquals(0, dao.getNbrOfCompletedBatches())

        dao.deleteBatch(open.uid)
        assertNull(dao.getBatch(open.uid))
        assertEquals(0, dao.getEventCount(open.uid))
    }

    @Test
    fun batchRules() {
        // No open batch: the event is dropped.
        assertFalse(dao.addEvent(Event("{}")))
        assertNull(dao.completeCurrentBatch())

        // A full batch is closed and the event starts the next one.
        val first = dao.currentBatch(mapOf("a" to "1"))
        assertTrue(dao.addEvent(Event("{}"), maxEvents = 2))
        assertTrue(dao.addEvent(Event("{}"), maxEvents = 2))
        assertTrue(dao.addEvent(Event("{}"), maxEvents = 2))
        assertTrue(dao.getBatch(first.uid)!!.complete)
        assertEquals(2, dao.getEventCount(first.uid))
        val second = dao.getCurrentBatch()!!
        assertEquals(1, dao.getEventCount(second.uid))

        // New params close a batch holding events ...
        val third = dao.currentBatch(mapOf("a" to "2"))
        assertNotEquals(second.uid, third.uid)
        assertTrue(dao.getBatch(second.uid)!!.complete)
        // ... and are written into an empty one.
        val same = dao.currentBatch(mapOf("a" to "3"))
        assertEquals(third.uid, same.uid)
        assertEquals(mapOf("a" to "3"), dao.getBatch(third.uid)!!.params)

        // A failed send is counted on the batch.
        dao.updateBatch(dao.getBatch(first.uid)!!.copy(retries = 1))
        assertEquals(1, dao.getBatch(first.uid)!!.retries)
        // Only unlocked closed batches are handed out, oldest first, up to the limit.
        assertEquals(listOf(first.uid), dao.getCompletedBatches(1).map { it.uid })
        assertTrue(dao.lockBatch(first.uid, "worker-1"))
        assertEquals(1, dao.getNbrOfCompletedBatches())
        // Unlocking returns batches a stopped worker held.
        dao.unlockAllBatches()
        assertEquals(2, dao.getNbrOfCompletedBatches())
    }
}
