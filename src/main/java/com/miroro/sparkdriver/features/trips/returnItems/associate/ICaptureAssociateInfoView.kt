/*
 * Associate info screen calls: pick the confirm button, toggle the buttons, open help, set the
 * title, or open returns.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate

interface ICaptureAssociateInfoView {
    fun showConfirmDropOffButton()
    fun showConfirmChainingButton()
    fun disableButtons()
    fun enableButtons()
    fun openHelpDialogFragment()
    fun navigateToReturnScreen(associateName: String)
    fun displayTitle(title: String)
}
