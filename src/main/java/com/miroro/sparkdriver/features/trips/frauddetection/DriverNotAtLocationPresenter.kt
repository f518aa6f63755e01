/*
 * Turns the blocker sheet's events into fraud analytics, taking counts from FraudDetectionManager.
 * A display event reads the current acknowledgement count without changing it. An acknowledgement
 * logs whatever value the increment call returns. Store arrival and store return share one store
 * counter, customer location has its own, and chained stops use a third. Regular trips log through
 * one analytics manager and chained stops through the other.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

import android.location.Location

import com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager as ChainingFraudDetectionAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip

import javax.inject.Inject

private const val TAG = "DriverNotAtLocationPresenter"

class DriverNotAtLocationPresenter @Inject constructor(
    private val fraudDetectionManager: FraudDetectionManager,
    private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager,
    private val chainingFraudDetectionAnalyticsManager: ChainingFraudDetectionAnalyticsManager
) : LifecyclePresenter<IDriverNotAtLocationView>() {

    fun blockerAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        // Only three sources are handled. ARRIVED_AT_CUSTOMER_HOME falls into the empty else even
        // though isAtCustomerHome is true for it, so it logs nothing here.
        when (fraudDetectionSource) {
            FraudDetectionSourceEnum.STORE_ARRIVAL, FraudDetectionSourceEnum.STORE_RETURN -> {
                // STORE_ARRIVAL and STORE_RETURN read the same counter, so two acknowledged
                // store-arrival blocks and then a store-return display report 2.
                val blockCount = fraudDetectionManager.notAtStoreLocationAcknowledgeCount()
                fraudDetectionAnalyticsManager.storeArrivalBlockerAlertDisplayed(trip, task, location, blockCount, validationSource)
            }
            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION -> {
                val blockCount = fraudDetectionManager.notAtCustomerLocationAcknowledgeCount()
                fraudDetectionAnalyticsManager.customerLocationBlockerAlertDisplayed(trip, task, location, blockCount, validationSource)
            }
            else -> {}
        }
    }

    fun blockerAlertDisplayedForChaining(
        tripId: String,
        stopId: String,
        location: Location,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        // Chained stops ignore the source entirely; every display reads the stop counter.
        val blockCount = fraudDetectionManager.notAtStopLocationAcknowledgeCount()
        chainingFraudDetectionAnalyticsManager.stopLocationBlockerAlertDisplayed(tripId, stopId, location, blockCount, validationSource)
    }

    fun notAtLocationAcknowledge(
        trip: Trip,
        task: Task?,
        location: Location,
        fraudCheckSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String
    ) {
        when (fraudCheckSource) {
            FraudDetectionSourceEnum.STORE_ARRIVAL, FraudDetectionSourceEnum.STORE_RETURN -> {
                // This increments the counter shared with STORE_RETURN. Unlike the customer
                // branch, this log does not receive the task.
                val blockCount = fraudDetectionManager.notAtStoreLocationAcknowledgeCountIncrement()
                fraudDetectionAnalyticsManager.logFraudStoreArrivalAttempt(trip, location, blockCount, validationSource, reason)
            }
            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION -> {
                // The customer counter is separate, so store acknowledgements never change the
                // count logged here.
                val blockCount = fraudDetectionManager.notAtCustomerLocationAcknowledgeCountIncrement()
                fraudDetectionAnalyticsManager.logFraudArrivedAtCustomerLocationAttempt(trip, task, location, blockCount, validationSource, reason)
            }
            else -> {}
        }
    }

    fun notAtStopAcknowledge(
        tripId: String,
        stopId: String,
        location: Location,
        fraudCheckSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String
    ) {
        // Every chained acknowledgement, OK or Help, increments the same stop counter whatever
        // fraudCheckSource is.
        val blockCount = fraudDetectionManager.notAtStopLocationAcknowledgeCountIncrement()
        chainingFraudDetectionAnalyticsManager.logFraudStopArrivalAttempt(tripId, stopId, location, blockCount, validationSource, reason)
    }

}
