package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareUploadStatus

/**
 * The home screen's healthcare card asks the driver to act: it shows while the document is still
 * to be uploaded or was rejected.
 */
fun HealthCareDocUploadStatus?.shouldShowHealthcareCard(): Boolean =
    this != null && (HealthCareUploadStatus.isUploadPending(documentStatus) || HealthCareUploadStatus.isRejected(documentStatus))

/** The same rule, in function form. */
@JvmName("shouldShowHealthcareCardOf")
fun shouldShowHealthcareCard(status: HealthCareDocUploadStatus?): Boolean = status.shouldShowHealthcareCard()
