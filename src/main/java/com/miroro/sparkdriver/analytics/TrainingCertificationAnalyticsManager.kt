/*
 * Records the request, success and error stages of training, certificate and customer-detail
 * submissions as analytics events. It also records upload-button clicks and alcohol-validation
 * feature flags. Operations under 'trainingAndCertification' share the 'requested', 'success' and
 * error actions and are told apart by a 'type' field holding one of the companion constants.
 * Agreement and customer-detail calls use their own event names. Model objects are flattened into
 * nested maps by the private setup helpers and the CustomerDetail.toMap extension, then attached
 * with putValue. Each public method builds and tracks exactly one event and keeps no state.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.training.CertificateDetails
import com.miroro.sparkdriver.data.model.training.Credential

class TrainingCertificationAnalyticsManager(private val analytics: Analytics) {

    /**
     * Event field keys, plus the 'type' values that identify which operation an event belongs to.
     * Changing a value changes what is recorded under that key.
     */
    companion object {
        const val GET_CERTIFICATIONS = "getCertificationDetails"
        const val SUBMIT_TRAINING = "submitTraining"
        const val SUBMIT_CERT = "submitCertificate"
        const val UPLOAD_CERT_PDF = "uploadCertificatePDF"
        const val CERTIFICATION_ID = "certificationId"
        const val EXPIRY_DATE = "expiryDate"
        const val ISSUE_DATE = "issueDate"
        const val IS_FLEXIBLE_TEMPLATE_ENABLED = "isFlexibleTemplateEnabled"
        const val CERTIFICATE_LINK = "certificateLink"
        const val INSTITUTION_NAME = "institutionName"
        const val PROGRAM_ID = "programId"
        const val PLATFORM_LINK = "platformLink"
        const val STATUS = "status"
        const val DETAILS = "details"
        const val CERTIFICATIONS = "certifications"
        const val CATEGORY = "category"
        const val SUB_CATEGORY = "subCategory"
        const val MARKET = "market"
        const val REQUIRED = "required"
    }

    /**
     * Every error event from this helper uses the 'trainingAndCertification' event type. Callers
     * distinguish them by the action description and by the 'type' field they add afterwards.
     */
    private fun buildError(exception: Throwable, actionDescription: String) = analytics.buildErrorEvent(
        eventType = "trainingAndCertification",
        exception = exception,
        actionDescription = actionDescription
    )

    private fun buildSuccess() = analytics.buildEvent(
        "trainingAndCertification",
        "success"
    )

    /**
     * Returns null for a missing certificate, so the DETAILS entry of a credential map is null
     * rather than an empty map.
     */
    private fun setupCertificateMap(certificate: CertificateDetails?): Map<String, Any?>? {
        return certificate?.let {
            mapOf(
                CERTIFICATION_ID to certificate.certificateId,
                EXPIRY_DATE to certificate.expiryDate,
                ISSUE_DATE to certificate.issueDate,
                CERTIFICATE_LINK to certificate.certificateLink
            )
        }
    }

    /**
     * Status is recorded by its enum name. DETAILS holds the nested certificate map from
     * setupCertificateMap, giving one extra level of nesting inside each credential entry.
     */
    private fun setupCertificationMap(credential: Credential): Map<String, Any?> {
        return mapOf(
            INSTITUTION_NAME to credential.institutionName,
            PROGRAM_ID to credential.id,
            PLATFORM_LINK to credential.trainingUrl,
            STATUS to credential.status.name,
            DETAILS to setupCertificateMap(credential.certificateDetails),
            CATEGORY to credential.category,
            SUB_CATEGORY to credential.subCategory,
            REQUIRED to credential.required
        )
    }

    /**
     * Only the first 10 characters of the driver signature are kept, so a 25-character signature
     * is logged as its first 10. A null signature or documentType gives a null entry.
     */
    private fun CustomerDetail.toMap() = mapOf(
        "customerName" to customerName,
        "market" to market,
        "orderId" to orderId,
        "deliveryType" to deliveryType.name,
        "documentType" to documentType?.name,
        "signature" to driverSignature?.take(10),
    )

    /**
     * Shared by uploadClicked (AUTO) and onOpenManualEntryInfoScreen (MANUAL). Both log action
     * 'uploadClicked', and the uploadType field, written through UploadType.toString as 'auto' or
     * 'manual', is what separates them.
     */
    private fun trackAutoManualButtonClick(certificationId: String, uploadType: UploadType, isFlexibleTemplateEnabled: Boolean) {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "uploadClicked")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("uploadType", uploadType.toString())
                .putBoolean(IS_FLEXIBLE_TEMPLATE_ENABLED, isFlexibleTemplateEnabled)
        )
    }

    fun getCertificationsError(exception: Throwable) {
        analytics.track(
            buildError(exception,"Error in fetching certifications")
                .putString("type", GET_CERTIFICATIONS)
        )
    }

    /**
     * Same 'requested' action as the submit and upload requests; only the GET_CERTIFICATIONS type
     * marks it as the fetch.
     */
    fun getCertificationsRequested() {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "requested")
                .putString("type", GET_CERTIFICATIONS)

        )
    }

    /**
     * Each credential becomes one map, so an empty list records an empty list under CERTIFICATIONS
     * rather than dropping the field.
     */
    fun getCertificationsSuccess(credentials: List<Credential>) {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "success")
                .putValue(credentials.map { setupCertificationMap(it) }, CERTIFICATIONS)
                .putString("type", GET_CERTIFICATIONS)
        )
    }

    /**
     * Logged under its own event name, not the training one. The two booleans are stored under
     * keys describing DOB and name storage on alcohol validation.
     */
    fun logCustomerDetailSubmissionFeatureFlags(
        isDobRequired: Boolean,
        isNameRequired: Boolean,
        orderID: String,
        market: String
    ) {
        analytics.track(
            analytics.buildEvent(
                "submitCustomerDetailFeatureFlags",
                "featureFlags"
            )
                .putString("orderId", orderID)
                .putString(MARKET, market)
                .putBoolean("isToStoreDOBOnAlcoholValidation", isDobRequired)
                .putBoolean("isToStoreNameOnAlcoholValidation", isNameRequired)
        )
    }

    fun onOpenManualEntryInfoScreen(certificationId: String, isFlexibleTemplateEnabled: Boolean) {
        trackAutoManualButtonClick(certificationId, UploadType.MANUAL, isFlexibleTemplateEnabled)
    }

    /**
     * market defaults to null and is passed to putString as is. Because exception comes after
     * market, a caller that omits market must pass exception by name.
     */
    fun submitAgreementDetailsError(
        programId: String,
        market: String? = null,
        exception: Throwable
    ) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "submitAgreementDetails",
                "submit agreement details failed"
            )
                .putString(PROGRAM_ID, programId)
                .putString(MARKET, market)
        )
    }

    fun submitAgreementDetailsRequested(
        programId: String,
        market: String? = null
    ) {
        analytics.track(
            analytics.buildEvent("submitAgreementDetails", "requested")
                .putString(PROGRAM_ID, programId)
                .putString(MARKET, market)
        )
    }

    /**
     * Unlike the error and requested variants, market is required here.
     */
    fun submitAgreementDetailsSuccess(
        programId: String,
        market: String
    ) {
        analytics.track(
            analytics.buildEvent("submitAgreementDetails", "success")
                .putString(PROGRAM_ID, programId)
                .putString(MARKET, market)
        )
    }

    /**
     * The whole customer-detail map, including the truncated signature, is attached under 'data'.
     * This is the same payload as the requested and result events.
     */
    fun submitCustomerDetailsError(customerDetail: CustomerDetail, exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "submitCustomerDetails",
                "submit customer details failed"
            )
                .putValue(customerDetail.toMap(), "data")
        )
    }

    fun submitCustomerDetailsRequested(customerDetail: CustomerDetail) {
        analytics.track(
            analytics.buildEvent("submitCustomerDetails", "requested")
                .putValue(customerDetail.toMap(), "data")
        )
    }

    /**
     * Recorded with action 'result' rather than the 'success' used by buildSuccess.
     */
    fun submitCustomerDetailsSuccess(customerDetail: CustomerDetail) {
        analytics.track(
            analytics.buildEvent("submitCustomerDetails", "result")
                .putValue(customerDetail.toMap(), "data")
        )
    }

    /**
     * uploadType is written as its lowercase name, so UploadType.MANUAL becomes 'manual'.
     */
    fun submitError(
        certificationId: String,
        exception: Throwable,
        uploadType: UploadType
    ) {
        analytics.track(
            buildError(exception, "Error in submitting certifications")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", SUBMIT_CERT)
                .putString("uploadType", uploadType.toString())
        )
    }

    fun submitRequested(
        certificationId: String,
        certificateLink: String,
        uploadType: UploadType
    ) {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "requested")
                .putString(CERTIFICATION_ID, certificationId)
                .putString(CERTIFICATE_LINK, certificateLink)
                .putString("type", SUBMIT_CERT)
                .putString("uploadType", uploadType.toString())
        )
    }

    /**
     * The raw response string is stored under 'responseData' alongside the certification id, the
     * SUBMIT_CERT type and the upload type.
     */
    fun submitSuccess(
        certificationId: String,
        response: String,
        uploadType: UploadType
    ) {
        analytics.track(
            buildSuccess()
                .putString("responseData", response)
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", SUBMIT_CERT)
                .putString("uploadType", uploadType.toString())
        )
    }

    fun submitTrainingError(certificationId: String, exception: Throwable) {
        analytics.track(
            buildError(exception, "Error in submitting training")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", SUBMIT_TRAINING)
        )
    }

    fun submitTrainingRequested(certificationId: String) {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "requested")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", SUBMIT_TRAINING)
        )
    }

    /**
     * Same shape as submitSuccess, but without uploadType and with type SUBMIT_TRAINING.
     */
    fun submitTrainingSuccess(certificationId: String, response: String) {
        analytics.track(
            buildSuccess()
                .putString("responseData", response)
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", SUBMIT_TRAINING)
        )
    }

    fun uploadClicked(certificationId: String, isFlexibleTemplateEnabled: Boolean) {
        trackAutoManualButtonClick(certificationId, UploadType.AUTO, isFlexibleTemplateEnabled)
    }

    fun uploadError(certificationId: String, exception: Throwable) {
        analytics.track(
            buildError(exception, "Error in uploading certifications")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", UPLOAD_CERT_PDF)
        )
    }

    fun uploadRequested(certificationId: String) {
        analytics.track(
            analytics.buildEvent("trainingAndCertification", "requested")
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", UPLOAD_CERT_PDF)
        )
    }

    fun uploadSuccess(certificationId: String, response: String) {
        analytics.track(
            buildSuccess()
                .putString("responseData", response)
                .putString(CERTIFICATION_ID, certificationId)
                .putString("type", UPLOAD_CERT_PDF)
        )
    }

    /**
     * toString is overridden to return the lowercase name, which is the form every 'uploadType'
     * field in this class records: AUTO becomes 'auto'.
     */
    enum class UploadType {
        AUTO,
        MANUAL;

        override fun toString(): String {
            return this.name.lowercase()
        }
    }
}
