/*
 * Records a driver's answers to fraud-check warning alerts by updating acknowledgement counters in
 * FraudDetectionManager and sending matching analytics events. Calls for the non-chaining path
 * branch on the fraud check source to choose between the store counter and the customer counter
 * and their events. The chaining calls always go to the stop counter and the chaining analytics
 * manager. Alert-display calls only read counts, while acknowledge calls increment a counter,
 * reset it when asked and log the value the increment returned.
 */
package com.miroro.sparkdriver.features.trips.frauddetection

import android.location.Location
import com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager as ChainingFraudDetectionAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip

private const val TAG = "FraudWarningPresenter"
/**
 * Holds two analytics managers: the first logs events keyed by Trip and Task objects, and the
 * aliased chaining one logs stop events keyed by ids.
 */
class FraudWarningPresenter(
    private val fraudDetectionManager: FraudDetectionManager,
    private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager,
    private val chainingFraudDetectionAnalyticsManager: ChainingFraudDetectionAnalyticsManager
) : LifecyclePresenter<IFraudWarningView>() {

    /**
     * Increments not at customer location attempt
     * @param resetCounter
     * false : cancel button is pressed
     * true : ok button is pressed
     * @return the number of attempts returned by the increment
     */
    private fun notAtCustomerLocationAttempt(resetCounter: Boolean): Int {
        // The increment's result is kept and returned even when a reset follows, so the logged
        // count is the incremented value. Example: if the increment returns 3 on an OK tap, 3 is
        // logged and the counter is then reset.
        val attempt = fraudDetectionManager.notAtCustomerLocationAcknowledgeCountIncrement()
        if (resetCounter) {
            fraudDetectionManager.notAtCustomerLocationAcknowledgeCountReset()
        }
        return attempt;
    }


    /**
     * Same increment-then-optional-reset pattern as the customer counter, except that the reset
     * goes through resetFraudRetryCount.
     */
    private fun notAtStopLocationAttempt(resetCounter: Boolean): Int {
        val attempt = fraudDetectionManager.notAtStopLocationAcknowledgeCountIncrement()
        if (resetCounter) {
            fraudDetectionManager.resetFraudRetryCount()
        }
        return attempt;
    }

    private fun notAtStoreLocationAttempt(resetCounter: Boolean): Int {
        val attempt = fraudDetectionManager.notAtStoreLocationAcknowledgeCountIncrement()
        if (resetCounter) {
            fraudDetectionManager.notAtStoreLocationAcknowledgeCountReset()
        }
        return attempt;
    }

    /**
     * Takes care of user acknowledgement request and user response
     * @param location - location at which the acknowledgement request is tapped
     * @param resetCounter
     * false : cancel button is pressed
     * true : ok button is pressed
     */
    fun clarificationAcknowledge(
        trip: Trip,
        task: Task?,
        location: Location,
        fraudCheckSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String,
        resetCounter: Boolean = false
    ) {
        // STORE_ARRIVAL and STORE_RETURN share the store counter and event; any other source
        // leaves every counter untouched and logs nothing.
        when (fraudCheckSource) {
            FraudDetectionSourceEnum.STORE_ARRIVAL, FraudDetectionSourceEnum.STORE_RETURN -> {
                val attempts = notAtStoreLocationAttempt(resetCounter)
                fraudDetectionAnalyticsManager.logFraudStoreArrivalClarificationAcknowledge(
                    trip,
                    location,
                    attempts,
                    validationSource,
                    reason
                )
            }

            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION -> {
                val attempts = notAtCustomerLocationAttempt(resetCounter)
                // Unlike the store event, this one also logs the task, which may be null.
                fraudDetectionAnalyticsManager.logFraudArrivedAtCustomerLocationClarificationAcknowledge(
                    trip,
                    task,
                    location,
                    attempts,
                    validationSource,
                    reason
                )
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * fraudCheckSource is not consulted, so every chaining acknowledge increments the stop
     * counter; the sheet passes its stopId as taskId.
     */
    fun clarificationAcknowledgeForChaining(
        tripId: String,
        taskId: String,
        location: Location,
        fraudCheckSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        reason: String,
        resetCounter: Boolean = false
    ) {

        val attempts = notAtStopLocationAttempt(resetCounter)
        chainingFraudDetectionAnalyticsManager.logFraudStopArrivalAttempt(
            tripId,
            taskId,
            location,
            attempts,
            validationSource,
            reason
        )

    }

    /**
     * Dispatches to respective functions based on event's fire source
     * @param location - location at which the acknowledgement request is fired
     * @param fraudDetectionSource - based of this dispatches to respective function
     */
    fun userAcknowledgementAlertDisplayed(
        trip: Trip,
        task: Task?,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        // Display events read the current count without incrementing, so showing an alert leaves
        // the counters as they are, and only an acknowledge call changes them; as in
        // clarificationAcknowledge, other sources log nothing.
        when (fraudDetectionSource) {
            FraudDetectionSourceEnum.STORE_ARRIVAL, FraudDetectionSourceEnum.STORE_RETURN -> {
                val attempts = fraudDetectionManager.notAtStoreLocationAcknowledgeCount()
                fraudDetectionAnalyticsManager.storeArrivalUserAcknowledgementAlertDisplayed(
                    trip,
                    task,
                    location,
                    attempts,
                    validationSource
                )
            }

            FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION -> {
                val attempts = fraudDetectionManager.notAtCustomerLocationAcknowledgeCount()
                fraudDetectionAnalyticsManager.customerLocationUserAcknowledgementAlertDisplayed(
                    trip,
                    task,
                    location,
                    attempts,
                    validationSource
                )
            }

            else -> {
                //do nothing
            }
        }

    }

    /**
     * No counter is read here; the fraud detection source goes into the analytics event instead of
     * choosing a branch.
     */
    fun userAcknowledgementAlertDisplayedForChaining(
        tripId: String,
        stopId: String,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
            chainingFraudDetectionAnalyticsManager.stopArrivalUserAcknowledgementAlertDisplayed(
                tripId,
                stopId,
                location,
                validationSource,
                fraudDetectionSource
            )
        }
}
