/*
 * View contract the disclaimer presenter drives: it picks pickup or drop-off text, then reports
 * the start result and closes.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui

import com.miroro.sparkdriver.common.ui.IBottomSheet

interface ITripIdVerificationDisclaimerBottomSheetView: IBottomSheet {
    fun setupConfirmArrivalView()
    fun setupDropOffCompletedView()
    fun setResultAndDismiss()
}
