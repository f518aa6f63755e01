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
