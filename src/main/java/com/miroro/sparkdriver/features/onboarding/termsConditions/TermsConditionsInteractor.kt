/*
 * Sends a driver's acceptance or rejection of a legal document to the orchestrator API and records
 * analytics around each request. Each public accept or reject method loads the driver, turns it
 * into a DriverDocumentStatus through getDriverDocumentStatus, then passes that status to a
 * private poster that calls the API and logs success or failure. The V1 path attaches a
 * signature-based acceptance proof and calls the V1 endpoint. The remaining methods check whether
 * an updated document should be shown, store the current onboarding screen in settings, and
 * forward analytics events.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics
import com.miroro.sparkdriver.data.model.DocumentAcceptanceStatus
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverAddress
import com.miroro.sparkdriver.data.model.documents.AcceptanceProof
import com.miroro.sparkdriver.data.model.documents.DriverDocumentStatus
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.wrapper.BuildWrapper

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Sent as deviceType in every status payload built here.
 */
private const val DEVICE_TYPE_ANDROID = "ANDROID"
/**
 * Version reported for CONSENT documents, whatever the driver's accepted documents say.
 */
private const val VERSION_1 = "1.0"

class TermsConditionsInteractor(
    private val settingsRepository: SettingsRepository,
    private val driverInteractor: DriverInteractor,
    private val buildWrapper: BuildWrapper,
    private val apiService: OrchestratorApiService,
    private val analytics: TermsAndConditionsAnalytics
) {

    fun getDriver() = driverInteractor.getDriver()

    /**
     * For non-consent types, currentVersion is null when the driver has no accepted document of
     * that type. The timestamp is taken when the payload is built, not when it is sent. A proof is
     * attached only when a signature is given. A missing phone number becomes "" and a missing
     * address becomes an address of seven empty fields.
     */
    private fun getDriverDocumentStatus(documentType: DocumentType, driver: Driver, status: DocumentAcceptanceStatus, driverSignature: String? = null): DriverDocumentStatus {
        // When several accepted documents share the type, the last one wins
        val currentVersion =
            if (documentType == DocumentType.CONSENT) VERSION_1 else driver.acceptedDocuments.lastOrNull { it.docType == documentType.name }?.currentVersion
        return DriverDocumentStatus(
            userId = driver.driverUserId,
            docType = documentType.name,
            currentVersion = currentVersion,
            acceptedTimestamp = DateUtils.getCurrentTimeInUtcTimeZone(),
            acceptanceStatus = status.name,
            deviceType = DEVICE_TYPE_ANDROID,
            osVerType = buildWrapper.osVersionType,
            acceptanceProof = driverSignature?.let {
                AcceptanceProof(
                    fullName = driver.fullName,
                    driverUserId = driver.driverUserId,
                    d2dSignature = driverSignature,
                    driverContactNumber = driver.contact?.phoneNumber ?: "",
                    address = driver.address ?: DriverAddress("", "", "", "", "", "", "")
                )
            })
    }

    /**
     * The request event is logged as soon as this is called, before the API Completable is
     * subscribed. So it is recorded even if the call later fails.
     */
    private fun postAcceptTermsAndCondition(driverDocumentStatus: DriverDocumentStatus): Completable {
        analytics.acceptDocumentRequested(driverDocumentStatus)
        return apiService.updateDriverDocumentStatus(driverDocumentStatus = driverDocumentStatus)
            .doOnComplete {
                analytics.acceptDocumentSuccess(driverDocumentStatus)
            }
            .doOnError { exception ->
                analytics.legalDocumentsNotSigned(driverDocumentStatus, exception)
            }
    }

    /**
     * Identical to the non-V1 poster except for the endpoint. Only acceptLegalDocumentV1 uses it.
     */
    private fun postAcceptTermsAndConditionV1(driverDocumentStatus: DriverDocumentStatus): Completable {
        analytics.acceptDocumentRequested(driverDocumentStatus)
        return apiService.updateDriverDocumentStatusV1(driverDocumentStatus = driverDocumentStatus)
            .doOnComplete {
                analytics.acceptDocumentSuccess(driverDocumentStatus)
            }
            .doOnError { exception ->
                analytics.legalDocumentsNotSigned(driverDocumentStatus, exception)
            }
    }

    /**
     * Logs no request event. Only the outcome is reported, through reject-specific analytics. It
     * uses the same endpoint as the plain accept path, and only acceptanceStatus in the payload
     * differs.
     */
    private fun postRejectTermsAndCondition(driverDocumentStatus: DriverDocumentStatus): Completable {
        return apiService.updateDriverDocumentStatus(driverDocumentStatus = driverDocumentStatus)
            .doOnComplete {
                analytics.rejectDocument(driverDocumentStatus)
            }
            .doOnError { exception ->
                analytics.legalDocumentsRejectError(driverDocumentStatus, exception)
            }
    }

    /**
     * Nothing is built or sent until the result is subscribed. If loading the driver fails, the
     * error propagates, and neither the API call nor any analytics event happens.
     */
    fun acceptLegalDocument(documentType: DocumentType): Completable {
        return getDriver()
            .map { driver ->
                getDriverDocumentStatus(documentType, driver, DocumentAcceptanceStatus.ACCEPTED)
            }.flatMapCompletable { driverDocumentStatus ->
                postAcceptTermsAndCondition(driverDocumentStatus)
            }
    }

    /**
     * Because the signature is non-null, the payload here always carries an AcceptanceProof.
     */
    fun acceptLegalDocumentV1(documentType: DocumentType, driverSignature: String): Completable {
        return getDriver()
            .map { driver ->
                getDriverDocumentStatus(
                    documentType,
                    driver,
                    DocumentAcceptanceStatus.ACCEPTED,
                    driverSignature
                )
            }.flatMapCompletable { driverDocumentStatus ->
                postAcceptTermsAndConditionV1(driverDocumentStatus)
            }
    }

    /**
     * Builds a REJECTED status with no signature, so acceptanceProof is null.
     */
    fun rejectLegalDocument(documentType: DocumentType): Completable {
        return getDriver()
            .map { driver ->
                getDriverDocumentStatus(documentType, driver, DocumentAcceptanceStatus.REJECTED)
            }.flatMapCompletable { driverDocumentStatus ->
                postRejectTermsAndCondition(driverDocumentStatus)
            }
    }

    fun sendAnalyticsForTermsOfUse(documentType: DocumentType, isOpenFromHome: Boolean) {
       analytics.termsOfUse(documentType, isOpenFromHome)
    }

    fun setOnboardingScreenPreference() {
        settingsRepository.currentOnboardingScreen = OnboardingScreen.ONBOARDING_TERMS_CONDITIONS
    }

    /**
     * clearCache is passed straight to getDriverState. Unlike the version lookup, this takes the
     * first entry of the matching type. It emits false when no such entry exists or its flag is
     * null.
     */
    fun shouldShowUpdatedDoc(documentType: DocumentType, clearCache: Boolean = true): Single<Boolean>{
        return driverInteractor.getDriverState(clearCache).flatMap {
            val doc = it.acceptedDocuments.find { document ->
                document.docType == documentType.name
            }
            Single.just(doc?.showUpdatedDoc ?: false)
        }
    }

    /**
     * Lets callers report a signing failure for a status built elsewhere, using the same event the
     * accept posters emit on error.
     */
    fun termsAndConditionsRejected(termsAndConditions: DriverDocumentStatus, exception: Throwable) {
        analytics.legalDocumentsNotSigned(termsAndConditions, exception)
    }
}
