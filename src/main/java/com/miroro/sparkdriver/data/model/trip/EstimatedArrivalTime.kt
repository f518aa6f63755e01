package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

/**
 * An arrival check's answer and where it was worked out: by the arrival service or, when that
 * could not be reached, on the device.
 */
data class EstimatedArrivalTime(
    val estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse,
    val validationSource: EstimatedArrivalTimeValidationSource
) : Serializable

/**
 * The driver may confirm arriving: the check found them at the location, or it could not be worked
 * out and is left to the driver.
 */
fun EstimatedArrivalTime.shouldConfirmArrival(): Boolean =
    estimatedArrivalTimeResponse.transitStatus == TransitStatus.AT_LOCATION ||
        estimatedArrivalTimeResponse.transitStatus == TransitStatus.ERROR_MANUAL_CALCULATION

/** Where this answer was worked out. */
fun EstimatedArrivalTime.getValidationSource(): EstimatedArrivalTimeValidationSource = validationSource
