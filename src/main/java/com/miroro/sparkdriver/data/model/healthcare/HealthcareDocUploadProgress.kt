/*
 * Maps healthcare document upload stages to percentages: 0 started, 50 uploaded, 100 link sent.
 */
package com.miroro.sparkdriver.data.model.healthcare

enum class HealthcareDocUploadProgress(val value: Int) {
    UPLOAD_STARTED(0),
    DOCUMENT_UPLOADED(50),
    DOCUMENT_LINK_SENT(100);

    companion object {
        fun getProgress(status: HealthcareDocUploadProgress) = status.value
    }
}
