/*
 * Maps a healthcare document upload status to a Single emitting whether the healthcare card should
 * show, fit for an Rx flatMap step.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.extensions.shouldShowHealthcareCard
import io.reactivex.Single
import io.reactivex.SingleSource

internal object HomeBottomSheetPresenterHealthcareCardRequired : (HealthCareDocUploadStatus) -> SingleSource<out Boolean> {
    override fun invoke(docUploadStatus: HealthCareDocUploadStatus): SingleSource<out Boolean> {
        // Single.just computes the Boolean when invoke runs, not on subscription.
        return Single.just(shouldShowHealthcareCard(docUploadStatus))
    }
}
