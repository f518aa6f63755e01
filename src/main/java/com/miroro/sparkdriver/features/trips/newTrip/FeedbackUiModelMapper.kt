/*
 * Builds the FeedbackUIModel for one task by copying in the given driver, trip and external trip
 * ids along with the task's own ids. It also flattens the task's customer address into a
 * FeedbackCustomerInfo. The mapper keeps no state, so one instance can serve any number of calls.
 */
package com.miroro.sparkdriver.features.trips.newTrip

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackCustomerInfo
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel

class FeedbackUiModelMapper {
    fun getFeedbackModel(driverId: String, tripId: String, task: Task, tripExternalId: String?): FeedbackUIModel {
        // The customer id comes from addressInfo?.id, so it is null whenever the task has no
        // addressInfo. tripExternalId is passed through as given, null included.
        return FeedbackUIModel(
                driverUserId = driverId,
                tripId = tripId,
                taskId = task.id,
                storeId = task.storeId,
                clientId = task.tenantId,
                task = task,
                tripExternalId = tripExternalId,
                orderId = task.orderId,
                customerInfo = FeedbackCustomerInfo(
                        addressLine1 = task.customerInfo.addressLine1,
                        addressLine2 = task.customerInfo.addressLine2,
                        city = task.customerInfo.city,
                        state = task.customerInfo.state,
                        postalCode = task.customerInfo.postalCode,
                        country = task.customerInfo.country,
                        id = task.customerInfo.addressInfo?.id,
                        cid = task.customerInfo.cid,
                )
        )
    }
}
