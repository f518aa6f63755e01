/*
 * Declares what a help screen must support: showing HelpScreenElement cards through updateList,
 * showing context-aware help resources, and navigating to support, issue reporting, the resources
 * hub or a cancel flow. Because it extends IPauseOfferEligibilityView, implementers must also meet
 * that contract.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.ContextAwareHelpItemUiModel
import com.miroro.sparkdriver.features.trips.tripDetails.home.IPauseOfferEligibilityView

interface IHelpView : IPauseOfferEligibilityView {
    fun callSupportNumber()
    fun onGetAreaError()
    fun showHelpResourceList(contextAwareHelpItemUiModel: ContextAwareHelpItemUiModel)
    fun showDriverPinAlreadyEnteredBottomSheet()
    fun navigateToDriverSupport()
    fun navigateToReportAnIssue()
    fun navigateToResourcesHub()
    fun updateList(listItems: List<HelpScreenElement>)
    fun showContactSupportDescription()
    fun showOrHideContextAwareMenuItems(
        showOrHide: Boolean
    )

    fun launchHelpResourceUrl(url: String)

    /**
     * The reject action arrives as a String, together with the order-not-ready flag, the wait
     * timer and the trip metadata the cancel flow needs.
     */
    fun navigateToCancelAlert(
        rejectActionType: String,
        orderNotReadyEnabled: Boolean,
        orderNotReadyWaitTimer: Int,
        helpTripMetaData: HelpTripMetaData
    )

    fun showChatEndedSnackBar()
}
