/*
 * Maps a chained trip's delivered task and the stop's address into the model used by the customer
 * feedback screen.
 */
package com.miroro.sparkdriver.chaining.shared.feedback

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackCustomerInfo
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel

/**
 * Builds the customer feedback screen's model for a chained-trip drop-off: the task the driver
 * delivered and the customer's address at the stop.
 */
class ChainingFeedbackMapper {

    /**
     * Copies the fields one to one. The task supplies the store, client, order and customer ids,
     * and the address supplies the location lines. accessPointId may be null and becomes the
     * customer info id. isChaining is set to true by this method.
     */
    fun getFeedbackModel(
        tripId: String,
        driverUserId: String,
        task: TaskDetails,
        address: Address,
        accessPointId: String?
    ) = FeedbackUIModel(
        driverUserId = driverUserId,
        tripId = tripId,
        taskId = task.taskId,
        storeId = task.store,
        clientId = task.clientId,
        orderId = task.orderId,
        customerInfo = FeedbackCustomerInfo(
            addressLine1 = address.line1,
            addressLine2 = address.line2,
            city = address.city,
            state = address.state,
            postalCode = address.zip,
            country = address.countryCode,
            id = accessPointId,
            cid = task.customerId
        ),
        isChaining = true
    )
}
