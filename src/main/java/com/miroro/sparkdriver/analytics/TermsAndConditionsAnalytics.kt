/*
 * Logs terms and legal-document activity. Compliance events record accepting, rejecting or failing
 * to sign a document, and termsOfUse events record when a document is shown. Request and result
 * events carry the full document status map under data, which includes a reduced acceptance proof.
 * Error events carry only the driver id and version. Show events record the document type and
 * where it was opened from.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.documents.AcceptanceProof
import com.miroro.sparkdriver.data.model.documents.DriverDocumentStatus
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.lanletra.anivia.Event as c

private const val ANALYTICS_VALUE_ONBOARDING = "onboarding"

private const val ANALYTICS_VALUE_SETTINGS = "settings"

/**
 * AVAILABLE and NA stand in for the real address, so only whether its first line has text is sent,
 * never the address itself.
 */
private const val AVAILABLE = "Available"

private const val NA = "N/A"

class TermsAndConditionsAnalytics(private val analytics: Analytics) {

    private fun acceptDocumentError(
        driverDocumentStatus: DriverDocumentStatus,
        exception: Throwable
    ): c {
        // Both legalDocumentsNotSigned and legalDocumentsRejectError reach here, so both produce
        // the same userNotSigned action and differ only in the exception passed.
        return analytics.buildErrorEvent(exception, "compliance", "userNotSigned").apply {
            putValue(driverDocumentStatus.userId, "termsDriverId")
            putValue(driverDocumentStatus.currentVersion, "termsVersion")
        }
    }

    /**
     * A null proof, a null address or a blank first line all give N/A.
     */
    private fun addressInfo(acceptanceProof: AcceptanceProof?) =
        if (acceptanceProof?.address?.addressLine1.isNotNullOrBlank()) AVAILABLE else NA

    private fun buildEventForDocumentVisibility(analytics: Analytics) =
        analytics.buildEvent("termsOfUse", "showDocument")

    private fun buildEventWithLegalDocuments(
        action: String,
        driverDocumentStatus: DriverDocumentStatus
    ) = analytics.buildEvent("compliance", action).apply {
        putValue(driverDocumentStatus.toMap(), "data")
    }

    /**
     * Only the first ten characters of the signature are kept. A null proof gives null name, email
     * and signature, and an N/A address.
     */
    private fun setupAcceptanceProof(acceptanceProof: AcceptanceProof?) = mapOf(
        "name" to acceptanceProof?.fullName,
        "email" to acceptanceProof?.email,
        "address" to addressInfo(acceptanceProof),
        "signature" to acceptanceProof?.d2dSignature?.take(10)
    )

    /**
     * docType, timestamp and status are passed exactly as stored on the status object, with the
     * acceptance proof nested as its own map.
     */
    private fun DriverDocumentStatus.toMap() = mutableMapOf(
        "termsDriverId" to userId,
        "termsVersion" to currentVersion,
        "docType" to docType,
        "actionTime" to acceptedTimestamp,
        "status" to acceptanceStatus,
        "acceptanceProof" to setupAcceptanceProof(acceptanceProof)
    )

    private fun c.track() {
        analytics.track(this)
    }

    fun acceptDocumentRequested(driverDocumentStatus: DriverDocumentStatus) {
        buildEventWithLegalDocuments("requested", driverDocumentStatus).also { it.track() }
    }

    fun acceptDocumentSuccess(driverDocumentStatus: DriverDocumentStatus) {
        buildEventWithLegalDocuments("result", driverDocumentStatus).also { it.track() }
    }

    fun legalDocumentsNotSigned(
        acceptTermsAndCondition: DriverDocumentStatus,
        exception: Throwable
    ) {
        acceptDocumentError(acceptTermsAndCondition, exception).also { it.track() }
    }

    fun legalDocumentsRejectError(
        acceptTermsAndCondition: DriverDocumentStatus,
        exception: Throwable
    ) {
        acceptDocumentError(acceptTermsAndCondition, exception).also { it.track() }
    }

    /**
     * Uses the same compliance/result event as acceptDocumentSuccess, so any difference lies in
     * the document status passed in.
     */
    fun rejectDocument(driverDocumentStatus: DriverDocumentStatus) {
        buildEventWithLegalDocuments("result", driverDocumentStatus).also { it.track() }
    }

    fun showDocumentTypeFromSettings(documentType: DocumentType) {
        buildEventForDocumentVisibility(analytics)
            .apply { putValue(mapOf("termsType" to documentType.name, "origin" to ANALYTICS_VALUE_SETTINGS), "termsOfUse") }
            .also { it.track() }
    }

    fun termsOfUse(documentType: DocumentType, isOpenFromHome: Boolean) {
        // isOpenFromHome picks between home and onboarding; opening from settings goes through
        // showDocumentTypeFromSettings instead.
        val origin = if (isOpenFromHome) "home" else ANALYTICS_VALUE_ONBOARDING

        buildEventForDocumentVisibility(analytics)
            .apply { putValue(mapOf("termsType" to documentType.name, "origin" to origin), "termsOfUse") }
            .also { it.track() }
    }
}
