package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.extensions.shouldShowHealthcareCard
import io.reactivex.r
import io.reactivex.v

/**
 * Maps a healthcare document upload status to whether the healthcare card should show.
 */
internal object HomeBottomSheetPresenterLoadHealthcareInsuranceData1 : (HealthCareDocUploadStatus) -> v<out Boolean> {
    override fun invoke(docUploadStatus: HealthCareDocUploadStatus): v<out Boolean> {
        return r.u(shouldShowHealthcareCard(docUploadStatus))
    }
}
