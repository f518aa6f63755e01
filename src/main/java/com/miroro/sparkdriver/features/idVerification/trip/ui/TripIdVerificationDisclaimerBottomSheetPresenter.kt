/*
 * Maps the disclaimer source to the matching view setup and turns the start tap into
 * setResultAndDismiss; each call does nothing while no view is attached.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui

import com.miroro.sparkdriver.common.LifecyclePresenter

class TripIdVerificationDisclaimerBottomSheetPresenter: LifecyclePresenter<ITripIdVerificationDisclaimerBottomSheetView>() {

    private fun setupView(source: TripIdVerificationDisclaimerBottomSheetSource) {
        when (source) {
            TripIdVerificationDisclaimerBottomSheetSource.CONFIRM_ARRIVAL -> {
                view?.setupConfirmArrivalView()
            }
            TripIdVerificationDisclaimerBottomSheetSource.DROPOFF_COMPLETED -> {
                view?.setupDropOffCompletedView()
            }
            else -> {
            }
        }
    }

    /**
     * Must run after attachView, or view is null and no title or description is set.
     */
    fun initialize(source: TripIdVerificationDisclaimerBottomSheetSource) {
        setupView(source)
    }

    fun onStartClicked() {
        view?.setResultAndDismiss()
    }
}
