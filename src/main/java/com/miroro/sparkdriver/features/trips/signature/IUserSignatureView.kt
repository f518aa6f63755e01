package com.miroro.sparkdriver.features.trips.signature

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * The signature screen: the drawing pad's buttons and title, the secure-window flag and the way
 * on to photo proof of delivery.
 */
interface IUserSignatureView {
    fun setSecureFlag()
    fun clearSecureFlag()
    fun showProgressBar()
    fun hideProgressBar()
    fun disableButtons()
    fun enableButtons()
    fun showCustomerNotHomeButton()
    fun setSignature(signature: String?)
    fun setupOkButton(tripId: String?)
    fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task)
    fun showFetchTaskDetailsError()
    fun showCustomerSignatureTitle()
    fun showSelfSignatureTitle()
    fun showManualVerificationView()
}
