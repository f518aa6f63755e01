/*
 * Turns training-certification actions into calls on TrainingCertificationRepository, ApiService
 * and WorkManager, and records analytics for each one. Most public methods first load the driver
 * through DriverInteractor and fail with DriverMissingExpectedValue when the driver has no market.
 * Otherwise they submit through the repository and attach doOnSubscribe, doOnSuccess and doOnError
 * analytics hooks. Alcohol-delivery customer details take two steps. processCustomerDetails
 * resolves the order id and enqueues SubmitCustomerDetailsWorker, keeping the driver signature in
 * TaskRepository. The public submitCustomerDetails later re-attaches that signature and removes it
 * once the repository call completes. uploadPdf reads a picked PDF fully into a multipart body and
 * posts it.
 */
package com.miroro.sparkdriver.features.training

import android.content.Context
import android.net.Uri
import androidx.work.WorkManager
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager.UploadType
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.alcohol.DocumentType
import com.miroro.sparkdriver.data.model.common.OpenInputStreamException
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.data.model.training.AgreementDetails
import com.miroro.sparkdriver.data.model.training.CertificateDetails
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.data.model.training.TrainingSubmitResponse
import com.miroro.sparkdriver.data.model.training.exceptions.InvalidCertificateStatusException
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.TaskRepository
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.FileUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker
import io.reactivex.Completable
import io.reactivex.Single
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val TAG = "TrainingCertificationInteractor"
private const val ENTITY_TYPE = "training-cert"
private const val ENTITY_TYPE_MULTIPART_KEY = "entity-type"
private const val FILE_MULTIPART_KEY = "data"

class TrainingCertificationInteractor constructor(
    private val apiService: ApiService,
    private val fileUtils: FileUtils,
    private val context: Context,
    private val trainingCertificationRepository: TrainingCertificationRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val taskRepository: TaskRepository,
    private val driverRepository: DriverRepository,
    private val analyticsManager: TrainingCertificationAnalyticsManager,
    private val workManager: WorkManager,
    private val driverInteractor: DriverInteractor,
    private val dateUtils: DateUtilsWrapper,
    private val loggerContract: LoggerContract,
    private val currentChainTripInteractor: CurrentChainTripInteractor
) {

    /**
     * Applies the feature flags to decide which of the given fields are kept, then either enqueues
     * background submission or only reports the rejected details to analytics. It runs
     * synchronously inside processCustomerDetails.
     */
    private fun submitCustomerDetails(
        orderId: String,
        name: String?,
        dob: String?,
        documentId: String?,
        documentData: DocumentType?,
        driverSignature: String?
    ) {
        // The flag analytics are logged before the shouldSubmitCustomerDetails check, so every
        // call records them, even when no flag is on and nothing else happens.
        with(featureFlagProvider) {
            val market: String? = driverRepository.driver?.market
            val driverUUID = driverRepository.driver?.driverUUID
            analyticsManager.logCustomerDetailSubmissionFeatureFlags(
                isToStoreDOBOnAlcoholValidation,
                isToStoreNameOnAlcoholValidation,
                orderId,
                market.orEmpty()
            )
            // Each assign helper returns null when its flag is off, so a field is sent only if its
            // own flag allows it.
            if (shouldSubmitCustomerDetails()) {
                val customerFullName = assignCustomerName(isToStoreNameOnAlcoholValidation, name)
                val customerDateOfBirth =
                    assignCustomerDOB(isToStoreDOBOnAlcoholValidation, dob)
                val driverProvidedDocumentId =
                    assignDocumentData(isToStoreDocumentIdOnAlcoholValidation, documentId)
                val driverProvidedDocumentData =
                    assignDocumentData(isToStoreDocumentIdOnAlcoholValidation, documentData)
                val driverSignatureBase64 =
                    addSignature(isDriverSignatureForAlcoholDeliveryEnabled, driverSignature)

                // Needs a non-empty orderId and market, plus at least one non-empty value.
                // driverUUID counts as such a value, so with orderId "A1", market "M" and every
                // customer field nulled by its flag, a non-empty driverUUID still sends details to
                // the worker.
                if (orderId.isNotNullOrEmpty() && market.isNotNullOrEmpty() &&
                    (customerFullName.isNotNullOrEmpty()
                            || customerDateOfBirth.isNotNullOrEmpty()
                            || driverProvidedDocumentId.isNotNullOrEmpty()
                            || driverProvidedDocumentData != null
                            || driverUUID.isNotNullOrEmpty()
                            || driverSignatureBase64.isNotNullOrEmpty())
                ) {

                    // The signature is kept locally and attached again when the details are submitted
                    val customerDetails = CustomerDetail(
                        customerName = customerFullName,
                        customerDOB = customerDateOfBirth,
                        market = market!!,
                        orderId = orderId,
                        documentType = driverProvidedDocumentData,
                        documentNumber = driverProvidedDocumentId,
                        driverUUID = driverUUID
                    )

                    // Saved before the work is enqueued, so a later
                    // submitCustomerDetails(CustomerDetail) call for this orderId can find it.
                    // Nothing is saved when the signature flag is off or the signature is null.
                    storeDriverSignature(orderId, driverSignatureBase64)

                    // Submission is handed to WorkManager instead of running inline, so this
                    // method returns before any network request.
                    SubmitCustomerDetailsWorker.enqueue(
                        workManager,
                        customerDetails
                    )
                    loggerContract.printLog(
                        TAG,
                        "processCustomerDetails: customerDetails=$customerDetails"
                    )
                } else {
                    // Nothing is enqueued or stored here; the details, including the signature,
                    // are only passed to analytics with a fixed error Throwable.
                    val customerDetails = CustomerDetail(
                        customerName = customerFullName,
                        customerDOB = customerDateOfBirth,
                        market = market.orEmpty(),
                        orderId = orderId,
                        documentType = driverProvidedDocumentData,
                        documentNumber = driverProvidedDocumentId,
                        driverUUID = driverUUID,
                        driverSignature = driverSignatureBase64
                    )

                    logErrorAnalytics(
                        customerDetail = customerDetails,
                        exception = Throwable("orderId or market value is null")
                    )
                }
            }
        }
    }

    /**
     * The signature saved under this orderId, if any, is copied onto the details before they are
     * sent. On completion it is removed from TaskRepository, and the completion log runs whether
     * the call succeeds or fails.
     */
    fun submitCustomerDetails(customerDetail: CustomerDetail): Completable =
        setDriverSignatureIfExists(customerDetail).let { customerDetailsWithSignature ->
            analyticsManager.submitCustomerDetailsRequested(customerDetailsWithSignature)
            // doOnComplete deletes the stored signature only after a successful submit, so a
            // failed attempt leaves it in place for a later retry of the same orderId.
            trainingCertificationRepository.submitCustomerDetails(customerDetailsWithSignature)
                .doOnComplete { removeSignatureAndLogSuccess(customerDetailsWithSignature) }
                .doOnError { exception -> logErrorAnalytics(customerDetailsWithSignature, exception) }
                .doFinally { logCustomerDetailsSubmitted() }
        }

    private fun addSignature(
        isDriverSignatureForAlcoholDeliveryEnabled: Boolean,
        driverSignature: String?
    ): String? = if (isDriverSignatureForAlcoholDeliveryEnabled) driverSignature else null

    /**
     * doOnSubscribe fires on each subscription, so every resubscription logs another
     * submitRequested event. A null credentialUrl is logged as an empty string.
     */
    private fun applySubmitCertificateDetailsAnalytics(
        source: Single<CredentialSubmitResponse>,
        credential: Credential,
        credentialUrl: String?,
        uploadType: UploadType
    ): Single<CredentialSubmitResponse> {
        return source
            .doOnSubscribe {
                analyticsManager.submitRequested(credential.id, credentialUrl.orEmpty(), uploadType)
            }
            .doOnSuccess { response ->
                analyticsManager.submitSuccess(credential.id, response.toString(), uploadType)
            }
            .doOnError { exception ->
                analyticsManager.submitError(credential.id, exception, uploadType)
            }
    }

    /**
     * Wraps a training submission so its request, success (the response's toString) and error are
     * logged against credential.id.
     */
    private fun applySubmitTrainingAnalytics(
        source: Single<TrainingSubmitResponse>,
        credential: Credential
    ): Single<TrainingSubmitResponse> {
        return source
            .doOnSubscribe { analyticsManager.submitTrainingRequested(credential.id) }
            .doOnSuccess { response ->
                analyticsManager.submitTrainingSuccess(credential.id, response.toString())
            }
            .doOnError { exception ->
                analyticsManager.submitTrainingError(credential.id, exception)
            }
    }

    /**
     * The date of birth is reformatted through DateUtils.getYearMonthDay only when the DOB flag is
     * on; otherwise the result is null whatever dob was passed.
     */
    private fun assignCustomerDOB(isToStoreDOBOnAlcoholValidation: Boolean, dob: String?) =
        if (isToStoreDOBOnAlcoholValidation) dob?.let { DateUtils.getYearMonthDay(it) } else null

    private fun assignCustomerName(
        isToStoreNameOnAlcoholValidation: Boolean,
        name: String?
    ) = if (isToStoreNameOnAlcoholValidation) name else null

    /**
     * Generic so that the same document-id flag can gate both the document number string and the
     * DocumentType value.
     */
    private fun <T> assignDocumentData(
        isToStoreDocumentIdOnAlcoholValidation: Boolean,
        documentData: T?
    ): T? =
        if (isToStoreDocumentIdOnAlcoholValidation) documentData else null

    /**
     * The whole stream is read into memory here, so the bytes already exist before uploadPdf's use
     * block closes the stream. A null fileName gives a form part without a filename.
     */
    private fun getBody(fileName: String?, inputStream: InputStream): MultipartBody.Part {
        val fileBytes = inputStream.readBytes()
        val requestFile = fileBytes.toRequestBody("application/pdf".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("data", fileName, requestFile)
    }

    /**
     * The second multipart part tags the upload with ENTITY_TYPE.
     */
    private fun getBodyEntity(): MultipartBody.Part =
        MultipartBody.Part.createFormData("entity-type", ENTITY_TYPE)

    /**
     * The upload error is logged at call time, not on subscription, and the returned Single fails
     * with OpenInputStreamException.
     */
    private fun getUploadFileError(certificationId: String): Single<UploadImageResponse> {
        OpenInputStreamException().let { exception ->
            analyticsManager.uploadError(certificationId, exception)
            return Single.error(exception)
        }
    }

    private fun logCustomerDetailsSubmitted() = loggerContract.printLog(
        TAG,
        "submitCustomerDetails: customerDetails=$this"
    )

    /**
     * Called only from doOnComplete, so the signature is cleared just for orders whose details
     * were accepted.
     */
    private fun removeSignatureAndLogSuccess(detail: CustomerDetail) {
        taskRepository.removeDriverSignature(detail.orderId)
        analyticsManager.submitCustomerDetailsSuccess(detail)
    }

    /**
     * Leaves customerDetail unchanged when no signature is stored for its orderId; otherwise it
     * returns a copy with the stored signature set.
     */
    private fun setDriverSignatureIfExists(customerDetail: CustomerDetail): CustomerDetail {
        val signature = taskRepository.getDriverSignature(customerDetail.orderId)
        return signature?.let { customerDetail.copy(driverSignature = it) } ?: customerDetail
    }

    /**
     * True when any of the four flags is on. If all are off, the private submitCustomerDetails
     * only logs the flag analytics.
     */
    private fun shouldSubmitCustomerDetails() = with(featureFlagProvider) {
        isToStoreNameOnAlcoholValidation ||
                isToStoreDOBOnAlcoholValidation ||
                isToStoreDocumentIdOnAlcoholValidation ||
                isDriverSignatureForAlcoholDeliveryEnabled
    }

    private fun storeDriverSignature(
        orderId: String,
        driverSignature: String?
    ) {
        with(featureFlagProvider) {
            if (isDriverSignatureForAlcoholDeliveryEnabled && driverSignature != null) {
                taskRepository.setDriverSignature(orderId, driverSignature)
            }
        }
    }

    /**
     * The two trailing timestamp arguments depend on status. For IN_PROGRESS at time t they are
     * (t, null), for COMPLETED they are (null, t), and for any other status both are null.
     */
    private fun submitTrainingDetails(
        credential: Credential,
        status: CertificateStatus
    ): Single<TrainingSubmitResponse> {
        // A driver without a market fails before the repository is called, so no training
        // analytics are logged in that case.
        return driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let {
                val currentEpoch = dateUtils.getCurrentTimeEpoch()
                trainingCertificationRepository.submitTrainingDetails(
                    driver,
                    credential,
                    status,
                    if (status == CertificateStatus.IN_PROGRESS) currentEpoch else null,
                    if (status == CertificateStatus.COMPLETED) currentEpoch else null,
                ).let { applySubmitTrainingAnalytics(it, credential) }
            } ?: Single.error(DriverMissingExpectedValue())
        }
    }

    /**
     * Only COMPLETED counts as a successful agreement. Any other status, for example IN_PROGRESS,
     * turns the response into an InvalidCertificateStatusException error that carries the received
     * status.
     */
    internal fun handleAgreementSubmitResponse(response: CredentialSubmitResponse): Completable {
        return if (response.status == CertificateStatus.COMPLETED) {
            Completable.complete()
        } else {
            "Received Invalid Certificate Status: ${response.status}".let { message ->
                Completable.error(InvalidCertificateStatusException(message))
            }
        }
    }

    /**
     * The analytics hooks are attached to the repository call, so a missing market fails with
     * DriverMissingExpectedValue without logging getCertifications events.
     */
    fun getCredentials(): Single<List<Credential>> {
        return driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let { market ->
                trainingCertificationRepository.getCredentials(driver.driverUUID, market)
                    .doOnSubscribe { analyticsManager.getCertificationsRequested() }
                    .doOnSuccess { credentials ->
                        analyticsManager.getCertificationsSuccess(credentials)
                    }
                    .doOnError { exception ->
                        analyticsManager.getCertificationsError(exception)
                    }
            } ?: Single.error(DriverMissingExpectedValue())
        }
    }

    fun getDriverFullName(): Single<String> {
        return driverInteractor.getDriver().map { driver ->
            driver.fullName
        }
    }

    fun logErrorAnalytics(customerDetail: CustomerDetail, exception: Throwable) {
        analyticsManager.submitCustomerDetailsError(customerDetail, exception)
    }

    /**
     * Resolves the current order id, runs the private submitCustomerDetails as a side effect in
     * doOnSuccess, and drops the id with ignoreElement. An error while resolving the id, or one
     * thrown by that side effect, is logged with empty market and orderId and then passed on.
     */
    fun processCustomerDetails(
        name: String?,
        dateOfBirth: String?,
        documentId: String?,
        formOfIdentification: DocumentType?,
        driverSignature: String?
    ): Completable {
        // The chaining flag is read once when this method is called and chooses where the order id
        // comes from.
        return Single.just(featureFlagProvider.isChainingTripModelEnabled).flatMap { isChainingEnabled ->
            if (isChainingEnabled) {
                // first() throws when the current activity has no tasks; inside map that becomes
                // an error of this Single and reaches the doOnError below.
                currentChainTripInteractor.getCurrentActivity().map { activity ->
                    activity.tasks.first().orderId
                }
            } else {
                // With no current task the order id becomes an empty string. That reaches the
                // analytics-only branch of submitCustomerDetails whenever any customer-detail flag
                // is on.
                Single.just(taskRepository.getCurrentTask()?.orderId.orEmpty())
            }
        }.doOnSuccess { orderId ->
            submitCustomerDetails(
                orderId = orderId,
                name = name,
                dob = dateOfBirth,
                documentId = documentId,
                documentData = formOfIdentification,
                driverSignature = driverSignature
            )
        }.doOnError { exception ->
            logErrorAnalytics(
                CustomerDetail(
                    customerName = name,
                    customerDOB = dateOfBirth,
                    documentNumber = documentId,
                    documentType = formOfIdentification,
                    driverSignature = driverSignature,
                    market = "",
                    orderId = ""
                ), exception
            )
        }.ignoreElement()
    }

    /**
     * submitAgreementDetailsRequested is logged before the market check, so it can be called with
     * a null market. The agreement carries the driver's fullName as the printed name together with
     * the given signature and issue date.
     */
    fun submitAgreementDetails(
        credential: Credential,
        signatureBase64: String,
        issueDate: Long
    ): Completable =
        driverInteractor.getDriver().flatMapCompletable { driver ->
            analyticsManager.submitAgreementDetailsRequested(credential.id, driver.market)
            // The inner doOnError sees both repository failures and the status error from
            // handleAgreementSubmitResponse. The missing-market branch logs its own error without
            // a market.
            driver.market?.let { market ->
                AgreementDetails(
                    printedName = driver.fullName,
                    driverSignature = signatureBase64,
                    issueDate = issueDate
                ).let { agreementDetails ->
                    trainingCertificationRepository.submitAgreementDetails(
                        credentialId = credential.id,
                        driverMarket = market,
                        driverUUID = driver.driverUUID,
                        agreementDetails = agreementDetails
                    ).flatMapCompletable { response ->
                        handleAgreementSubmitResponse(response)
                    }.doOnComplete {
                        analyticsManager.submitAgreementDetailsSuccess(credential.id, market)
                    }.doOnError { exception ->
                        analyticsManager.submitAgreementDetailsError(credential.id, market, exception)
                    }
                }
            } ?: Completable.error(DriverMissingExpectedValue("Market is null"))
                .doOnError { exception ->
                    analyticsManager.submitAgreementDetailsError(credential.id, exception = exception)
                }
        }

    /**
     * Same flow as submitManualCertificateDetails, but no CertificateDetails is passed and
     * analytics are tagged UploadType.AUTO.
     */
    fun submitAutoCertificateDetails(
        certification: Credential,
        uploadUrl: String?
    ): Single<CredentialSubmitResponse> {
        return driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let {
                trainingCertificationRepository.submitCertificateDetails(
                    driver, certification, uploadUrl
                ).let { source ->
                    applySubmitCertificateDetailsAnalytics(
                        source, certification, uploadUrl, UploadType.AUTO
                    )
                }
            } ?: Single.error(DriverMissingExpectedValue())
        }
    }

    fun submitManualCertificateDetails(
        credential: Credential,
        certificateDetails: CertificateDetails,
        uploadUrl: String?
    ): Single<CredentialSubmitResponse> {
        return driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let {
                trainingCertificationRepository.submitCertificateDetails(
                    driver, credential, uploadUrl, certificateDetails
                ).let { source ->
                    applySubmitCertificateDetailsAnalytics(
                        source, credential, uploadUrl, UploadType.MANUAL
                    )
                }
            } ?: Single.error(DriverMissingExpectedValue())
        }
    }

    fun submitTrainingCompleted(credential: Credential): Single<TrainingSubmitResponse> {
        return submitTrainingDetails(credential, CertificateStatus.COMPLETED)
    }

    fun submitTrainingInProgress(credential: Credential): Single<TrainingSubmitResponse> {
        return submitTrainingDetails(credential, CertificateStatus.IN_PROGRESS)
    }

    /**
     * The file name comes from the Uri before the stream is opened. Any exception while opening or
     * reading the stream, and a null stream, both become getUploadFileError.
     */
    fun uploadPdf(certificationId: String, uri: Uri): Single<UploadImageResponse> {
        val fileName: String? = fileUtils.getPdfFileName(uri)
        return try {
            // use closes the stream when this block returns; getBody has already read all bytes by
            // then, so the returned Single does not depend on the stream.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                apiService.uploadImageReportIssue(getBody(fileName, inputStream), getBodyEntity())
                    .doOnSubscribe {
                        analyticsManager.uploadRequested(certificationId)
                    }
                    .doOnSuccess { response ->
                        analyticsManager.uploadSuccess(certificationId, response.toString())
                    }
                    .doOnError { exception ->
                        analyticsManager.uploadError(certificationId, exception)
                    }
            } ?: getUploadFileError(certificationId)
        } catch (e: Exception) {
            getUploadFileError(certificationId)
        }
    }

    companion object {
        const val TAG = "TrainingCertificationInteractor"
        const val ENTITY_TYPE = "training-cert"
    }
}
