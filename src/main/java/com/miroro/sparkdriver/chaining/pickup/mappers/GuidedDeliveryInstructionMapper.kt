/*
 * Builds the guided delivery instruction panel for a stop and an optional activity. The panel
 * shows only for customer stops that have either stop or activity instructions. A null activity
 * counts as having none, because the comparison with true fails. The access code and preferred
 * location come from the stop alone.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.accessCode
import com.miroro.sparkdriver.extensions.customerNote
import com.miroro.sparkdriver.extensions.getCustomerNote
import com.miroro.sparkdriver.extensions.hasActivityInstructions
import com.miroro.sparkdriver.extensions.hasStopInstruction
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.preferredLocation

class GuidedDeliveryInstructionMapper {
    fun getGuidedDeliveryInstructionsUIModel(stop: Stop, activity: Activity?) =
        GuidedDeliveryInstructionUIModel(
            showCustomerInstructionsView = stop.isTypeCustomer() && (stop.hasStopInstruction() || activity?.hasActivityInstructions() == true),
            accessCode = stop.accessCode,
            preferredDropOffLocation = stop.preferredLocation,
            deliveryInstructions = getCustomerNotes(stop, activity)
        )

    /**
     * The stop's customerNote wins when it is non-empty. Otherwise the activity's note is used,
     * and ifEmpty turns an empty one into null. A null activity also gives null.
     */
    private fun getCustomerNotes(stop: Stop, activity: Activity?) =
            if (stop.customerNote.isNotNullOrEmpty()) stop.customerNote else activity?.getCustomerNote()?.ifEmpty { null }
}
