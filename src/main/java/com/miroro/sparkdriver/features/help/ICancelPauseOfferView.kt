package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.ui.IBottomSheet

/**
 * The sheet that offers pausing offers instead of cancelling the trip.
 */
interface ICancelPauseOfferView : IBottomSheet {
    fun navigateToCancelAlert()
}
