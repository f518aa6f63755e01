/*
 * Declares what a cancel-trip screen must offer to the code that drives it: progress, bottom-sheet
 * and other-option behavior from three parent interfaces, plus reason-list updates, confirmation
 * and error display, cancel-button state, and navigation home.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.ui.IBottomSheet
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.help.ui.RejectReasonListItem

interface ICancelTripView : IProgressView, IOtherOptionView, IBottomSheet {
    fun updateBottomSheet(list: List<RejectReasonListItem>)
    fun showReasonCodeNotSelectedToast()
    /**
     * description is nullable, so implementers must handle a confirmation that has only a title.
     */
    fun showCancelTripConfirmation(title: String, description: String?)
    fun showGetReasonCodeFailedError()
    fun showDriverPinAlreadyEnteredBottomsheet()
    fun showCancelTripFailedError()
    fun navigateToHomeScreen()
    fun stopTripTrackingService()
    fun enableCancelButton()
    fun disableCancelButton()
    fun setTitle(title: String)
    fun hideSubTitle()
    fun setTextLimitText(length:Int)
    fun onNotifyItemChanged()
    /**
     * timeoutHandler takes no arguments and returns nothing, so any result must reach the caller
     * through state the lambda captures.
     */
    fun showWaitTimeoutBottomSheet(
        orderNotReadyConfirmationTimer: Long,
        timeoutHandler: () -> Unit
    )
}
