package com.miroro.sparkdriver.data.model.healthcare

/**
 * The driver's healthcare subsidy document state: where the document stands, the upload window
 * (epoch millis), the next quarter's window when uploads are closed, and the reject reason or
 * message shown to the driver.
 */
data class HealthCareDocUploadStatus(
    val documentStatus: String? = null,
    val reasonCode: String? = null,
    val rejectReason: String? = null,
    val message: String? = null,
    val eligibleForHealthcareSubsidy: Boolean = false,
    val uploadStart: Long = 0L,
    val uploadEnd: Long = 0L,
    val nextQuarterMonth: Int = 0,
    val nextQuarterStartDay: Int = 0,
    val nextQuarterEndDay: Int = 0
)
