/*
 * Wraps the issue-reporting network calls in RxJava Singles and adds analytics and logging to each
 * of them. Loading categories and uploading images go straight through apiService. Sending a
 * report first gets the current driver, builds a ReportIssueRequest from it and from getFeedBack,
 * and then posts it via orchestratorApiService with the captcha extension applied. The doOn
 * callbacks only observe, so the emitted value or error reaches the subscriber unchanged, and
 * nothing runs until someone subscribes.
 */
package com.miroro.sparkdriver.features.bugReport

import com.miroro.sparkdriver.analytics.BugReportAnalyticsManager
import com.miroro.sparkdriver.data.model.reportIssue.FeedBack
import com.miroro.sparkdriver.data.model.reportIssue.ImageMedia
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueCategory
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueRequest
import com.miroro.sparkdriver.data.model.reportIssue.ReportIssueResponse
import com.miroro.sparkdriver.data.model.reportIssue.UploadImageResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import okhttp3.MultipartBody

private const val TAG = "BugReportInteractor"

class BugReportInteractor(
    private val apiService: ApiService,
    private val driverInteractor: DriverInteractor,
    private val bugReportAnalyticsManager: BugReportAnalyticsManager,
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {
    /**
     * Builds a list with exactly one FeedBack, where the second element of the pair is an optional
     * subcategory. For example, (3, 7) gives categoryId 3 with subCategoryIds [7], while (3, null)
     * gives categoryId 3 with an empty subCategoryIds list.
     */
    fun getFeedBack(selectedReasonsIdPair: Pair<Int, Int?>): List<FeedBack> {
        val listSubCategoryIds = arrayListOf<Int>()
        selectedReasonsIdPair.second?.let {
            listSubCategoryIds.add(it)
        }

        return arrayListOf(
            FeedBack(
                categoryId = selectedReasonsIdPair.first,
                subCategoryIds = listSubCategoryIds
            )
        )
    }

    fun reportIssueType(): Single<ReportIssueCategory> {
        // The analytics event gets the category's toString() rather than the object. On failure,
        // the error is logged and tracked, then still passed on to the subscriber.
        return apiService.getReportIssueTypes().doOnSuccess { reportIssueCategory ->
            bugReportAnalyticsManager.getIssueCategoriesSuccess(reportIssueCategory.toString())
        }.doOnError { error ->
            LogMessagesUtil.printErrorLog(TAG, error, "Error on loading categories")
            bugReportAnalyticsManager.getIssueCategoriesError(error)
        }
    }

    fun sendIssueToServer(
        selectedReasonsIdPair: Pair<Int, Int?>,
        comments: String,
        listImageMedia: List<ImageMedia> = listOf()
    ): Single<ReportIssueResponse> {
        // The request's driverId comes from the driver that getDriver emits. If that Single fails,
        // no report is posted, and the doOnError below still records the failure because it is
        // attached after flatMap.
        return driverInteractor.getDriver().map { driver ->
            ReportIssueRequest(
                driverId = driver.driverUserId,
                imageMedias = listImageMedia,
                feedBacks = getFeedBack(selectedReasonsIdPair),
                comments = comments
            )
        }.flatMap { orchestratorApiService.reportIssue(it).captcha(pxManager) }

            .doOnSuccess { response ->
                bugReportAnalyticsManager.reportIssueSuccess(response.toString())
                LogMessagesUtil.printLog(TAG, "Reported successfully")

            }.doOnError { throwable ->
                bugReportAnalyticsManager.reportIssueError(throwable)
                LogMessagesUtil.printErrorLog(TAG, throwable, "Reporting error")
            }
    }

    /**
     * Both multipart parts are passed to apiService as given, with no checks on size or type.
     */
    fun uploadImage(
        uploadImageRequest: MultipartBody.Part,
        entityType: MultipartBody.Part
    ): Single<UploadImageResponse> {
        // doOnSubscribe logs when the subscription starts, before the request is made.
        return apiService.uploadImageReportIssue(uploadImageRequest, entityType).doOnSubscribe {
            LogMessagesUtil.printLog(TAG, "Upload started")
        }.doOnSuccess { response ->
            bugReportAnalyticsManager.imageUploadSuccess(response.toString())
            LogMessagesUtil.printLog(TAG, "Upload success")
        }.doOnError { error ->
            bugReportAnalyticsManager.imageUploadError(error)
            LogMessagesUtil.printErrorLog(TAG, error, "Upload error")
        }
    }
}
