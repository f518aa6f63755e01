/*
 * Handles a driver's healthcare document calls. The upload-status lookup and the document-link
 * submission go to the orchestrator service and are passed through the captcha extension with
 * pxManager. The document file itself is uploaded through the general ApiService.
 */
package com.miroro.sparkdriver.data.healthcare

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocLinkUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadPayload
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single
import okhttp3.MultipartBody

class HealthInsuranceRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val apiService: ApiService,
    private val pxManager: PXManager
) {

    fun getHealthCareDocUploadStatus(driverUserId: String): Single<HealthCareDocUploadStatus> {
        return orchestratorApiService.getHealthCareDocUploadStatus(driverUserId).captcha(pxManager)
    }

    fun sendDocumentLinkToHealthcareApi(
        healthCareDocUploadPayload: HealthCareDocUploadPayload
    ): Single<HealthCareDocLinkUploadStatus> {
        return orchestratorApiService.postDriverHealthCareDocUploadLink(healthCareDocUploadPayload).captcha(pxManager)
    }

    fun uploadHealthCareDocument(
        body: MultipartBody.Part,
        bodyEntity: MultipartBody.Part
    ): Single<UploadImageResponse> {
        // This upload does not use the captcha wrapper that the two orchestrator calls use. It
        // calls the report-issue image endpoint and passes both multipart parts through unchanged.
        return apiService.uploadImageReportIssue(body, bodyEntity)
    }
}
