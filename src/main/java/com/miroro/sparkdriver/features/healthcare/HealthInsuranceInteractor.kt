/*
 * Uploads a driver's healthcare document and reports its status. A JPEG file is sent as a
 * multipart upload, the first URL in the response is forwarded with the driver's UUID to the
 * healthcare API, and the document upload status can be loaded, optionally after clearing its
 * cache. Each step wraps a repository Single and reports request, success and error to the
 * analytics manager through side-effect operators that leave the emitted value unchanged. The
 * upload response type is exactly what the public sendDocumentLinkToHealthcareApi overload takes,
 * so the two can be chained; the class keeps no state of its own.
 */
package com.miroro.sparkdriver.features.healthcare

import com.miroro.sparkdriver.analytics.HealthInsuranceAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.healthcare.HealthInsuranceRepository
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocLinkUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadPayload
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HealthInsuranceInteractor(
    private val driverInteractor: DriverInteractor,
    private val healthInsuranceRepository: HealthInsuranceRepository,
    private val healthInsuranceAnalyticsManager: HealthInsuranceAnalyticsManager,
    private val cacheRepository: CacheRepository
) {

    private fun sendDocumentLinkToHealthcareApi(documentUrl: String): Single<HealthCareDocLinkUploadStatus> =
        driverInteractor.driver.flatMap { driver ->
            val payload = HealthCareDocUploadPayload(
                driver.driverUUID,
                documentUrl
            )
            // The request event fires inside flatMap, so only once the driver has been emitted and
            // just before the repository call.
            healthInsuranceAnalyticsManager.healthCareDocLinkUploadRequest(payload)
            healthInsuranceRepository.sendDocumentLinkToHealthcareApi(payload)
        }.doOnError {
            healthInsuranceAnalyticsManager.healthCareDocLinkUploadError(
                it,
                "Error on uploading the driver's healthcare document status, try to get it locally"
            )
        }.doOnSuccess {
            healthInsuranceAnalyticsManager.healthCareDocLinkUploadSuccess(it)
        }

    fun sendDocumentLinkToHealthcareApi(uploadImageResponse : UploadImageResponse): Single<HealthCareDocLinkUploadStatus> {
        // getOrNull returns null for an empty list instead of throwing, so an empty response also
        // takes the error branch below.
        val documentUrl = uploadImageResponse.urls.getOrNull(0)
        return if (documentUrl.isNotNullOrEmpty()) {
            sendDocumentLinkToHealthcareApi(documentUrl)
        }
        else{
            LogMessagesUtil.printErrorLog("HealthInsuranceInteractor","Something went wrong. Uploaded image link is invalid")
            // Returning a failed Single rather than throwing means subscribers get onError; for an
            // empty list the message ends in "null".
            Single.error(Exception("Uploaded image link is invalid : $documentUrl"))
        }
    }
    private fun loadHealthCareData(): Single<HealthCareDocUploadStatus> =
            driverInteractor
            .driver
            .flatMap { driver -> healthInsuranceRepository.getHealthCareDocUploadStatus(driver.driverUUID) }
            .doOnSubscribe { healthInsuranceAnalyticsManager.healthCareSubsidyRequestEvent() }
            .doOnError { healthInsuranceAnalyticsManager.errorLoadingHealthCareSubsidyStatus(
            it,
            "Error on refreshing driver's healthcare document status"
        )
    }
            .doOnSuccess { healthInsuranceAnalyticsManager.loadHealthCareSubsidyStatusSuccess(it)}

    fun loadHealthcareInsuranceData(clearCache:Boolean = false): Single<HealthCareDocUploadStatus> =
        if (clearCache)
            /**
             * andThen starts the load only after the cache removal completes; if removal fails,
             * the load never runs and that error reaches the subscriber.
             */
            cacheRepository.removeHealthcareStatusCache().andThen(
                loadHealthCareData()
            ) else loadHealthCareData()

    private fun getBody(file: File) : MultipartBody.Part {
        // The type is always image/jpeg, whatever the file's extension.
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        return MultipartBody.Part.createFormData(
            "data",
            file.name,
            file.asRequestBody(mediaType)
        )
    }

    private fun getBodyEntity() = MultipartBody.Part.createFormData("entity-type", "driver-hc")

    fun uploadImage (file: File): Single<UploadImageResponse>
            = healthInsuranceRepository
                .uploadHealthCareDocument(getBody(file), getBodyEntity())
                .doOnSubscribe {
                    healthInsuranceAnalyticsManager.imageUploadRequested()
                }
                .doOnSuccess {
                    // An empty list or blank first URL is only logged and reported here; the
                    // Single still succeeds with that response, and
                    // sendDocumentLinkToHealthcareApi then rejects it.
                    when{
                    (it.urls.isNotEmpty()  && it.urls[0].isNotNullOrEmpty()) -> healthInsuranceAnalyticsManager.imageUploadSuccess(it.urls[0])
                    else ->{
                        healthInsuranceAnalyticsManager.imageUploadErrorWithInvalidLink(it.urls)
                        LogMessagesUtil.printErrorLog("HealthInsuranceInteractor","Something went wrong. Uploaded image link is invalid")
                    }
                }}
                .doOnError {
                    healthInsuranceAnalyticsManager.imageUploadError(it)
                }
}
