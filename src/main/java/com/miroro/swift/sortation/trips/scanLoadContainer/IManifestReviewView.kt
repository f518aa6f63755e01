/*
 * Lists the calls the manifest-review screen answers: the stop list, progress and refresh, a
 * network error, other-options setup for each trip kind, checkout and approval states, a scan-more
 * confirmation, and the move to the next step.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem

/**
 * Implemented by ManifestReviewFragment, which ManifestReviewPresenter drives.
 */
interface IManifestReviewView {
    fun handleApprovalRequestedStatus()

    fun handleApprovedStatus()

    fun handleRequestCheckoutStatus()

    fun hideProgressBar()

    fun hideRefresh()

    fun launchScanMoreConfirmationBottomSheet()

    fun navigateToNextStep()

    fun prepareOtherOptionsScToDdu()

    fun prepareOtherOptionsScToXd()

    fun resetProceedButton()

    fun showNetworkErrorSnackBar()

    fun showProgressBar()

    fun showStopList(stopItemList: List<TaskListItem>)
}
