package com.miroro.sparkdriver.data.model.healthcare

/**
 * Body of the call that hands the uploaded healthcare document's link to the driver's record.
 */
data class HealthCareDocUploadPayload(
    val driverUserId: String,
    val healthCareDocLink: String
)
