/*
 * Sends analytics for the healthcare subsidy status lookup and for healthcare document and image
 * uploads. Failures go through analytics.buildErrorEvent with a fixed event name and a
 * description. Requests and results go through analytics.buildEvent, some with strings or maps
 * taken from the healthcare models. Every event passes through the private track helper, and
 * nothing is stored between calls.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocLinkUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadPayload
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.lanletra.anivia.Event as c
import javax.inject.Inject

class HealthInsuranceAnalyticsManager @Inject constructor(
    private val analytics : Analytics
) {

    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * Error event for loading the subsidy status; the caller supplies the description text.
     */
    fun errorLoadingHealthCareSubsidyStatus(exception: Throwable, description: String) {
        analytics.buildErrorEvent(
            exception,
            "healthCareSubsidyStatus",
            description
        ).let {
            track(it)
        }

    }

    /**
     * Upload errors share the "healthCareDocumentUpload" name with the request and result events
     * below.
     */
    fun healthCareDocLinkUploadError(exception: Throwable, description: String) {
        analytics.buildErrorEvent(
            exception,
            "healthCareDocumentUpload",
            description
        ).let {
            track(it)
        }

    }

    /**
     * Adds the driver id and document link through putAll, not nested under a "data" key as in the
     * fraud and help events.
     */
    fun healthCareDocLinkUploadRequest(uploadRequestPayload: HealthCareDocUploadPayload) {
        analytics.buildEvent(
            "healthCareDocumentUpload",
            "requested"
        ).apply {
            putAll(uploadRequestPayload.toAnalyticsMap())
        }

            .let {
                track(it)
            }
    }

    /**
     * Only the status string of the upload response is sent.
     */
    fun healthCareDocLinkUploadSuccess(healthCareDocUploadStatus: HealthCareDocLinkUploadStatus) {
        analytics.buildEvent(
            "healthCareDocumentUpload",
            "result"
        ).apply {
            putString("status", healthCareDocUploadStatus.status)
        }
            .let { track(it) }
    }

    fun healthCareSubsidyRequestEvent() {
        analytics.buildEvent(
            "healthCareSubsidyStatus",
            "requested"
        ).let {
            track(it)
        }
    }

    fun imageUploadError(exception: Throwable) {
        analytics.buildErrorEvent(
            exception,
            "uploadImage",
            "Error in uploading healthcare document"
        ).let {
            track(it)
        }

    }

    /**
     * Logs a plain "error" event, not one built from a throwable. Only the first link is reported:
     * ["a", "b"] sends "a", and an empty list sends the literal text "NULL", so the key is never
     * absent.
     */
    fun imageUploadErrorWithInvalidLink(documentLink: List<String>) {
        analytics.buildEvent("uploadImage", "error").apply {
            putString("actionDescription", "Error in uploading healthcare document")
            putString("healthcareDocLink", if (documentLink.isNotEmpty()) documentLink[0] else "NULL")
        }.let {
            track(it)
        }

    }

    fun imageUploadRequested() {
        analytics.buildEvent(
            "uploadImage",
            "requested"
        ).let {
            track(it)
        }

    }

    /**
     * Sends the response string unchanged under responseData.
     */
    fun imageUploadSuccess(response: String) {
        analytics.buildEvent("uploadImage", "success").apply {
            putString("responseData", response)
        }.let {
            track(it)
        }

    }

    /**
     * Spreads the ten subsidy status fields into the event through putAll.
     */
    fun loadHealthCareSubsidyStatusSuccess(healthCareDocUploadStatus: HealthCareDocUploadStatus) {
        analytics.buildEvent(
            "healthCareSubsidyStatus",
            "result"
        ).apply {
            putAll(setUpHealthCareSubsidyMap(healthCareDocUploadStatus))
        }
            .let {
                track(it)
            }
    }

    /**
     * Copies the status fields into a flat map; mapOf keeps null fields as keys with null values.
     */
    private fun setUpHealthCareSubsidyMap(healthCareDocUploadStatus: HealthCareDocUploadStatus): Map<String, Any?> {
        return mapOf(
            "documentStatus" to healthCareDocUploadStatus.documentStatus,
            "message" to healthCareDocUploadStatus.message,
            "uploadStart" to healthCareDocUploadStatus.uploadStart,
            "uploadEnd" to healthCareDocUploadStatus.uploadEnd,
            "nextQuarterMonth" to healthCareDocUploadStatus.nextQuarterMonth,
            "nextQuarterStartDay" to healthCareDocUploadStatus.nextQuarterStartDay,
            "nextQuarterEndDay" to healthCareDocUploadStatus.nextQuarterEndDay,
            "reasonCode" to healthCareDocUploadStatus.reasonCode,
            "rejectReason" to healthCareDocUploadStatus.rejectReason,
            "eligibleForHealthcareSubsidy" to healthCareDocUploadStatus.eligibleForHealthcareSubsidy
        )
    }

    /**
     * Private extension visible only inside this class; it reports driverUserId under the key
     * "driverUUID".
     */
    private fun HealthCareDocUploadPayload.toAnalyticsMap() : Map<String, String?> {
        return mapOf(
            "driverUUID" to  driverUserId,
            "healthcareDocLink" to healthCareDocLink
        )
    }

}
