/*
 * Declares the callbacks a screen implements to react to trips or tasks cancelled after pickup in
 * a chained trip. Only the two location requests must be implemented. Each bottom-sheet method has
 * an empty default body, so an implementor overrides only the variants it shows.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData

interface ICancelledPostPickupChainingView {
    fun showPostPickupCancellationBottomSheet(taskData: List<TaskData>) {
    }

    fun askForLocationForCancelledChainTasks(tripId: String, cancelledTasks: List<TaskData>, reasonCode: String)

    fun askForLocationForCancelledChainTrip(cancelledTrip: ChainTrip, rejectReasonCode: String)

    /**
     * Each pair of overloads differs by whether the caller passes a title and description or
     * default return instructions, which may be null.
     */
    fun showTripCanceledBottomSheetPostPickupChaining(
        tripId: String,
        reasonCode: String,
        defaultReturnInstructions: String?
    ) {
    }

    fun showTripCanceledBottomSheetPostPickupChaining(
        title: String,
        description: String,
        tripId: String,
        reasonCode: String
    ) {
    }

    fun showOrderCanceledBottomSheetPostPickupChaining(title: String, description: String, orderIdsToDisplay: String) {}

    fun showOrderCanceledBottomSheetPostPickupChaining(
        orderIdsToDisplay: String,
        defaultReturnInstructions: String?
    ) {
    }

}
