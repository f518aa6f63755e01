package com.miroro.sparkdriver.features.trips.frauddetection

import android.content.Context
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The blocking "not at the location" alert shows until the driver acknowledged it the trip's max
 * retry count of times; the counts are kept on the device, the drop-off ones start again after a
 * delivery and the store and stop ones through their own resets.
 */
@RunWith(RobolectricTestRunner::class)
class FraudDetectionManagerTest {

    private fun newManager() = FraudDetectionManager(
        FraudDetectionRepository(
            RuntimeEnvironment.getApplication()
                .getSharedPreferences(FraudDetectionRepository.FRAUD_DETECTION_REPOSITORY, Context.MODE_PRIVATE)
        )
    )

    @Test
    fun blockingAlertShowsUntilAcknowledgedMaxTimesAndCountsStartAgainAfterDelivery() {
        val manager = newManager()
        assertTrue(manager.canDisplayStoreArrivalFraudSheet(2))

        assertEquals(1, manager.notAtStoreLocationAcknowledgeCountIncrement())
        assertTrue(manager.canDisplayStoreArrivalFraudSheet(2))
        assertEquals(2, manager.notAtStoreLocationAcknowledgeCountIncrement())
        assertFalse(manager.canDisplayStoreArrivalFraudSheet(2))
        // A new manager reads the same stored count.
        assertFalse(newManager().canDisplayStoreArrivalFraudSheet(2))

        assertEquals(1, manager.notAtStopLocationAcknowledgeCountIncrement())
        assertTrue(manager.canDisplayAtHomeFraudSheet(1))
        assertEquals(1, manager.notAtHomeAcknowledgeCountIncrement())
        assertFalse(manager.canDisplayAtHomeFraudSheet(1))

        // After a delivery only the drop-off counts (home, customer) start again; the store and
        // stop counts have their own resets.
        manager.resetAttemptCounts()
        assertEquals(0, manager.notAtHomeAcknowledgeCount())
        assertTrue(manager.canDisplayAtHomeFraudSheet(1))
        assertEquals(2, manager.notAtStoreLocationAcknowledgeCount())
        assertEquals(1, manager.notAtStopLocationAcknowledgeCount())

        manager.notAtStoreLocationAcknowledgeCountReset()
        manager.resetFraudRetryCount()
        assertEquals(0, manager.notAtStoreLocationAcknowledgeCount())
        assertEquals(0, manager.notAtStopLocationAcknowledgeCount())
        assertTrue(manager.canDisplayStoreArrivalFraudSheet(2))
    }
}
