/*
 * A trip-amend bottom sheet showing progress, the new price beside the previous one, the updated
 * duration, an error toast and the way to trip details.
 */
package com.miroro.sparkdriver.features.trips.tripAmend

import com.miroro.sparkdriver.common.ui.IBottomSheet

interface ITripAmendBottomSheetView : IBottomSheet {
    fun showProgressBar()
    fun hideProgressBar()
    fun navigateToTripDetailsScreen(tripId: String)
    fun setAmendPrice(offerPrice: String, previousOfferPrice: String)
    fun showErrorToast()
    fun showUpdatedTripDuration(updatedTripDuration: String)
}
