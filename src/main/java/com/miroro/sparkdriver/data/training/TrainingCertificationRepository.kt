/*
 * Builds driver credential and training requests from Driver and Credential data, sends them
 * through OrchestratorApiService and returns the results as Rx types. Every call except
 * submitCustomerDetails passes its result through the captcha extension with pxManager before it
 * reaches the caller. The repository keeps no state of its own. dateUtils is used only to turn a
 * driver's date of birth into the value sent with a certificate.
 */
package com.miroro.sparkdriver.data.training

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.training.AgreementDetails
import com.miroro.sparkdriver.data.model.training.AgreementSubmitRequest
import com.miroro.sparkdriver.data.model.training.CertificateDetails
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.CertificateSubmitRequest
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.data.model.training.CredentialSubmitResponse
import com.miroro.sparkdriver.data.model.training.TrainingSubmitRequest
import com.miroro.sparkdriver.data.model.training.TrainingSubmitResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Completable
import io.reactivex.Single

class TrainingCertificationRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val dateUtils: DateUtilsWrapper,
    private val pxManager: PXManager
) {
    fun getCredentials(driverUUID: String, market: String): Single<List<Credential>> {
        // A response with no credentials list maps to an empty list, so subscribers never receive
        // null.
        return orchestratorApiService.getCredentials(driverUUID, market)
            .captcha(pxManager)
            .map { it.credentials.orEmpty() }
    }

    fun submitAgreementDetails(
        credentialId: String,
        driverMarket: String,
        driverUUID: String,
        agreementDetails: AgreementDetails
    ): Single<CredentialSubmitResponse> {
        // The agreement is always submitted with status COMPLETED.
        return orchestratorApiService.submitAgreement(
            driverUUID,
            AgreementSubmitRequest(
                driverMarket,
                credentialId,
                CertificateStatus.COMPLETED,
                agreementDetails
            )
        ).captcha(pxManager)
    }

    fun submitCertificateDetails(
        driver: Driver,
        credential: Credential,
        uploadUrl: String?,
        certificateDetails: CertificateDetails? = null
    ): Single<CredentialSubmitResponse> {
        // The request is built inside fromCallable, so a missing date of birth or a null market
        // becomes an error of the returned Single instead of an exception at call time.
        return Single.fromCallable {
            val dob = driver.dateOfBirth ?: throw Exception("Driver's date of birth is null.")

            CertificateSubmitRequest(
                firstName = driver.firstName,
                lastName = driver.lastName,
                dob = dateUtils.getDateFromYearMonthDay(dob).time,
                icCode = driver.market!!,
                credentialId = credential.id,
                credentialName = credential.institutionName,
                certificateMediaData = uploadUrl,
                certificateDetails = certificateDetails,
            )
        }
            .flatMap { submitCertificateRequest ->
                orchestratorApiService.submitCertificate(driver.driverUUID, submitCertificateRequest)
                    .captcha(pxManager)
            }
    }

    /**
     * Unlike submitCertificateDetails, this request is built when the method is called, so a null
     * market throws straight to the caller. The status is sent as its enum constant name, so
     * COMPLETED goes out as the string "COMPLETED".
     */
    fun submitTrainingDetails(
        driver: Driver,
        credential: Credential,
        status: CertificateStatus,
        startTime: Long? = null,
        completedTime: Long? = null
    ): Single<TrainingSubmitResponse> = orchestratorApiService.submitTraining(
        driverUUID = driver.driverUUID,
        trainingSubmitRequest = TrainingSubmitRequest(
            credentialId = credential.id,
            credentialName = credential.institutionName,
            market = driver.market!!,
            startTime = startTime,
            completedTime = completedTime,
            trainingStatus = status.name
        )
    ).captcha(pxManager)

    fun submitCustomerDetails(customerDetail: CustomerDetail): Completable =
        orchestratorApiService.submitCustomerDetails(customerDetail)
}
