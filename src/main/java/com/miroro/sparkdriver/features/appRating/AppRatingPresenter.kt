/*
 * Handles the rating sheet's buttons. Each choice is recorded through the interactor; once that
 * completes, the review-needed flag is cleared and, for every choice except accepting, the sheet
 * is dismissed. When the user accepts, the review flow's success or failure callbacks dismiss the
 * sheet and log analytics.
 */
package com.miroro.sparkdriver.features.appRating

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.AppRatingUserInteraction

class AppRatingPresenter(
        private val interactor: AppRatingInteractor,
        private val analyticsManager: AppRatingAnalyticsManager
) : LifecyclePresenter<IAppRatingView>() {

    override fun attachView(view: IAppRatingView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        analyticsManager.logAppRatingBottomSheetDisplayed()
    }

    /**
     * The flag reset and the dismiss run only on completion; if the view is already detached, the
     * dismiss is skipped but the flag is still cleared.
     */
    private fun submitRatingFeedback(interaction: AppRatingUserInteraction, shouldDismiss: Boolean = true) {
        autoDispose(
                interactor.submitRatingFeedback(interaction)
                        .applySchedulers()
                        .doOnComplete {
                            interactor.disableAppReviewNeeded()
                            if(shouldDismiss) {
                                view?.dismissAllowingStateLoss()
                            }
                        }
                        .subscribe()
        )
    }

    fun onUserRefusedToRate() = submitRatingFeedback(AppRatingUserInteraction.REFUSED_TO_RATE)

    fun onRateAppClicked() {
        // The review flow starts before feedback is submitted, and shouldDismiss is false so the
        // finished submit cannot close the sheet while the flow is running.
        view?.displayAppRating()
        submitRatingFeedback(AppRatingUserInteraction.ACCEPTED_TO_RATE, false)
    }

    fun onCloseButtonClicked() = submitRatingFeedback(AppRatingUserInteraction.CLOSED)

    fun onReviewLaunchAttempted() {
        analyticsManager.logAppReviewLaunchAttempted()
        view?.dismissAllowingStateLoss()
    }

    fun onReviewLaunchFailed(errorCode: String?, errorMessage: String) {
        // A null error code is logged as an empty string.
        analyticsManager.logAppReviewLaunchFailed(errorCode.orEmpty(), errorMessage)
        view?.dismissAllowingStateLoss()
    }
}
