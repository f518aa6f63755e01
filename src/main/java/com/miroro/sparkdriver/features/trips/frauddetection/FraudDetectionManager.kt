/*
 * Keeps four per-location acknowledgement counters (at home, at customer, at stop and at store) in
 * the fraud detection repository and caches none of them. Each counter has a reader, an increment
 * that reads the stored value back, and a limit check against a retry maximum the caller passes
 * in. The stop, store and customer counters each have their own clear call. resetAttemptCounts
 * clears the home and customer counters together, and the home counter has no clear call of its
 * own.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository

/**
 * Counts the driver's acknowledgements of each not-at-location sheet. The away-from-location
 * sheet may be shown while its count is below the trip's retry limit; the increments return the
 * new count.
 */
class FraudDetectionManager(private val fraudDetectionRepository: FraudDetectionRepository) {

    /**
     * The comparison is strict: with a limit of 3, stored counts 0 to 2 allow the sheet and 3 or
     * more block it.
     */
    fun canDisplayAtHomeFraudSheet(maxRetryCount: Int) = notAtHomeAcknowledgeCount() < maxRetryCount

    fun canDisplayStopArrivalFraudSheet(maxRetryCount: Int) = notAtStopLocationAcknowledgeCount() < maxRetryCount

    fun canDisplayStoreArrivalFraudSheet(maxRetryCount: Int) = notAtStoreLocationAcknowledgeCount() < maxRetryCount

    fun displayAtCustomerFraudSheet(maxRetryCount: Int) = notAtCustomerLocationAcknowledgeCount() < maxRetryCount

    fun notAtHomeAcknowledgeCount() = fraudDetectionRepository.notAtHomeAcknowledgeCount()

    /**
     * The repository is incremented first and then read back, so the result is whatever is stored,
     * for example 2 after a stored 1.
     */
    fun notAtHomeAcknowledgeCountIncrement(): Int {
        fraudDetectionRepository.notAtHomeAcknowledgeCountIncrement()
        return notAtHomeAcknowledgeCount()
    }

    fun notAtCustomerLocationAcknowledgeCount() = fraudDetectionRepository.notAtCustomerLocationAcknowledgeCount()

    fun notAtCustomerLocationAcknowledgeCountIncrement(): Int {
        fraudDetectionRepository.notAtCustomerLocationAcknowledgeCountIncrement()
        return notAtCustomerLocationAcknowledgeCount()
    }

    fun notAtCustomerLocationAcknowledgeCountReset() = fraudDetectionRepository.cleanArrivedAtCustomerLocationFraudCount()

    fun notAtStopLocationAcknowledgeCount() = fraudDetectionRepository.notArrivedAtStopAcknowledgeCount()

    fun notAtStopLocationAcknowledgeCountIncrement(): Int {
        fraudDetectionRepository.notArrivedAtStopAcknowledgeCountIncrement()
        return notAtStopLocationAcknowledgeCount()
    }

    fun notAtStoreLocationAcknowledgeCount() = fraudDetectionRepository.notAtStoreLocationAcknowledgeCount()

    fun notAtStoreLocationAcknowledgeCountIncrement(): Int {
        fraudDetectionRepository.notAtStoreLocationAcknowledgeCountIncrement()
        return notAtStoreLocationAcknowledgeCount()
    }

    fun notAtStoreLocationAcknowledgeCountReset() = fraudDetectionRepository.cleanStoreArrivalFraudCount()

    /**
     * Clears only the stop counter, despite the general name.
     */
    fun resetFraudRetryCount() = fraudDetectionRepository.cleanArrivedAtStopFraudCount()

    /**
     * Clears the drop-off counters once a delivery is done, so the next stop starts at zero.
     */
    fun resetAttemptCounts() {
        // The store and stop counters are left as they are.
        fraudDetectionRepository.cleanAtHomeAcknowledgeCount()
        fraudDetectionRepository.cleanArrivedAtCustomerLocationFraudCount()
    }
}
