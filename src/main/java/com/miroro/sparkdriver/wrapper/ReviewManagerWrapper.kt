/*
 * Runs the Play in-app review in two steps: it requests a ReviewInfo and, when that succeeds,
 * launches the review flow with it on the given activity.
 */
package com.miroro.sparkdriver.wrapper

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.miroro.sparkdriver.extensions.errorCode
import com.miroro.sparkdriver.extensions.errorMessage
import com.miroro.sparkdriver.util.log.LoggerContract

class ReviewManagerWrapper(private val logger: LoggerContract) : IReviewManagerWrapper {

    override fun startReviewFlow(activity: Activity, onSuccess: () -> Unit, onFailure: (String?, String) -> Unit) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                // onSuccess fires as soon as the request succeeds, before the flow launches.
                // Nothing reports the launch outcome back to the caller.
                onSuccess()
                val reviewInfo = requestTask.result
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                    // Completion is only logged; the listener does not check whether the flow
                    // succeeded.
                    logger.printLog("ReviewManager", "review flow complete")
                }
            } else {
                val exception = requestTask.exception as Exception
                onFailure(exception.errorCode(), exception.errorMessage())
            }
        }
    }

}
