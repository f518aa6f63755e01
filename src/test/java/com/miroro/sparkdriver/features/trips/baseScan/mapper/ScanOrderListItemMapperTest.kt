package com.miroro.sparkdriver.features.trips.baseScan.mapper

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The drop-off scan card of a chaining task: customer and package number from the stop, the totes
 * and order id as given, and the card counts as done once every tote is scanned or deleted.
 */
class ScanOrderListItemMapperTest {

    @Test
    fun dropOffCardIsCompleteOnlyWhenEveryToteIsScannedOrDeleted() {
        val scanned = Tote("1", ToteStatus.DRIVER_SCANNED_AT_DROPOFF, "B1")
        val deleted = Tote("2", ToteStatus.DELETED, "B2")
        val pending = Tote("3", ToteStatus.DRIVER_SCANNED_AT_PICKUP, "B3")
        val mapper = ScanOrderListItemMapper()
        val clicks = PublishSubject.create<String>()

        val open = mapper.getScanOrderUiModel(
            TaskWithTotes("t1", listOf(scanned, deleted, pending), "o1"),
            Pair("Ann", "PKG-7"), "B1", listOf("B1"), clicks, "o1"
        )
        assertEquals("Ann", open.customerName)
        assertEquals("PKG-7", open.osnValueText)
        assertEquals(listOf(scanned, deleted, pending), open.toteList)
        assertEquals("B1", open.lastScannedItem)
        assertEquals("o1", open.orderId)
        assertFalse(open.dropOffComplimentaryArgs!!.hasAllItemScannedAtDropOffOrDeleted)

        val done = mapper.getScanOrderUiModel(
            TaskWithTotes("t1", listOf(scanned, deleted), "o1"), Pair("Ann", null), "", emptyList(), clicks, "o1"
        )
        assertTrue(done.dropOffComplimentaryArgs!!.hasAllItemScannedAtDropOffOrDeleted)
    }
}
