/*
 * Contract for the parking bay picker view, on top of progress and bottom-sheet behaviour: posting
 * the chosen spot, showing errors, refreshing rows and enabling OK.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

import com.miroro.sparkdriver.common.ui.IBottomSheet
import com.miroro.sparkdriver.features.IProgressView

interface IParkingBayNumberView : IProgressView, IBottomSheet{
    fun setSelectedParkingSpot(spotNumber: String)
    fun showErrorSelectingParking()
    fun showErrorTryAgain()
    fun updateBottomSheet(list: List<ParkingBayNumberListItem>)
    fun onNotifyItemChanged()
    fun enableOKButton()
}
