/*
 * Sends a driver's app-rating interaction to the orchestrator API and logs each stage to
 * analytics: the request, then its success or error.
 */
package com.miroro.sparkdriver.workManager.appRating

import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager
import com.miroro.sparkdriver.data.model.AppRatingSubmitRequest
import com.miroro.sparkdriver.data.model.AppRatingUserInteraction
import com.miroro.sparkdriver.rest.OrchestratorApiService
import io.reactivex.Completable

class AppRatingUserInteractionInteractor(private val apiService: OrchestratorApiService,
                                         private val analyticsManager: AppRatingAnalyticsManager) {

    fun onAppRatingSubmissionCancellation(interaction: String) {
        analyticsManager.logAppRatingSubmissionCancellation(interaction)
    }

    fun postAppFeedback(driverUserId: String, interaction: String): Completable {
        // Only an ACCEPTED_TO_RATE interaction carries a fixed app version and the platform
        // "ANDROID"; any other status is sent with the interaction alone.
        val appRatingRequest: AppRatingSubmitRequest = if (interaction == AppRatingUserInteraction.ACCEPTED_TO_RATE.status) {
            AppRatingSubmitRequest(interaction, "4.17.2", "ANDROID")

        } else {
            AppRatingSubmitRequest(interaction)
        }

        analyticsManager.logAppRatingSubmitRequest(appRatingRequest)

        // The analytics hooks run as side effects; the Completable still completes or fails for
        // the caller.
        return apiService.postAppFeedbackUserInteraction(driverUserId, appRatingRequest)
            .doOnComplete { analyticsManager.logAppRatingSubmitSuccess() }
            .doOnError { analyticsManager.logAppRatingSubmitError(it, "Error submitting app rating feedback") }
    }
}
