/*
 * Keep and close both dismiss the sheet and cancel opens the cancel alert; with no view attached,
 * clicks do nothing.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.LifecyclePresenter

class CancelTripPauseOfferBottomSheetPresenter : LifecyclePresenter<ICancelPauseOfferView>() {
    fun onKeepThisTripClick() = view?.dismissBottomSheet()

    fun onCancelTripClick() = view?.navigateToCancelAlert()

    fun onCloseClicked() = view?.dismissBottomSheet()
}
