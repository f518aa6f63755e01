/*
 * Builds a UserSignatureUIModel from one of two sources. The first uses a [Trip] and [Task] pair,
 * and the second uses a trip id with [TaskDetails]. Each path decides contactless delivery and
 * whether to show manual verification from its own fields.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.ui.models.UserSignatureUIModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.isPickerFlow

/**
 * Mapper class to convert [Trip], [Task] and [TaskDetails] datamodel instances to user signature UI model.
 *
 */
class UserSignatureSetupLayoutMapper {
    /**
     * Manual verification is shown only for a trip in the picker flow whose task contains alcohol.
     */
    fun getUserSignatureUIModel(trip: Trip, task: Task): UserSignatureUIModel {
        return UserSignatureUIModel(
            tripId = trip.tripId,
            isContactlessDelivery = task.isContactlessDelivery,
            shouldShowManualVerificationView = trip.isPickerFlow() && task.containsAlcohol()
        )
    }

    fun getUserSignatureUIModelForChaining(
        tripId: String, taskDetails: TaskDetails
    ): UserSignatureUIModel {
        val taskAttributes = taskDetails.taskAttributes
        // The chaining path uses only the task attributes: verification needs both isShopper and
        // hasAlcohol. Contactless also comes from the attributes, not from a Task.
        val isAlcoholOrder = taskAttributes.isShopper && taskAttributes.hasAlcohol
        return UserSignatureUIModel(
            tripId = tripId,
            isContactlessDelivery = taskAttributes.isContactless,
            shouldShowManualVerificationView = isAlcoholOrder
        )
    }
}
