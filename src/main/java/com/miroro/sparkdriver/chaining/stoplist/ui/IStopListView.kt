/*
 * Declares what the stop list presenter can ask the screen to do: set the title, show rows and the
 * update-list button, open error, troubleshooting and cold chain sheets, show the ETA calibration
 * banner and snack bars, and navigate onward or home.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui

import android.text.SpannableString
import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView

/**
 * Also inherits the progress, mock-location and contact-customer callbacks, which StopListFragment
 * implements alongside these.
 */
interface IStopListView : IProgressView, IMockLocationDetectionView, IContactCustomerView {
    fun showTitle(title: String)
    fun showNewStopAddedSnackBar(text: String)
    fun goToNextStep()
    fun showStopList(stopListItems: List<StopListItemUiModel>)
    fun showUpdateStopListButton()
    fun hideUpdateStopListButton()
    fun showUpdateStopListErrorView()
    fun showUpdateStopListTroubleshootingView()
    fun showEtaCalibrationView()
    fun dismissEtaCalibrationView()
    fun showStopTimesUpdatedSnackBar()
    fun navigateToHome()
    fun showShopperBatchingLoadingNotesBottomSheet()
    fun showColdChainExpiryAlertBottomSheet(title: String, description: SpannableString)
    /**
     * Takes only the time text; the implementation builds both the title and the styled
     * description from it.
     */
    fun autoPopupColdChainExpiryAlertBottomSheet(time: String)
}
