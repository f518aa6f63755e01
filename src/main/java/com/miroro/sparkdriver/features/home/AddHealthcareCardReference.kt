/*
 * Wraps HomeTripsPresenter.addHealthcareCard as a function object, so a healthcare upload status
 * can be passed anywhere a status callback is expected.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus

class AddHealthcareCardReference(
    private val receiver: HomeTripsPresenter
) : (HealthCareDocUploadStatus) -> Unit {
    override fun invoke(status: HealthCareDocUploadStatus) {
        receiver.addHealthcareCard(status)
    }
}
