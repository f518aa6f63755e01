/*
 * Lists the calls the remove-container screen answers: progress and refresh state, the stop's drop
 * number and address, the container list and its count, a network error, the remove view for a
 * chosen order line, and going back.
 */
package com.miroro.swift.sortation.trips.removeContainer

import com.miroro.swift.sortation.trips.removeContainer.ui.RemoveContainerListItem

/**
 * Implemented by RemoveContainerFragment, which RemoveContainerPresenter drives.
 */
interface IRemoveContainer {
    fun goBack()

    fun hideProgressBar()

    fun hideRefresh()

    fun showContainerCount(scannedCount: Int)

    fun showContainerList(orderLineList: List<RemoveContainerListItem>)

    fun showNetworkErrorSnackBar(networkError: Boolean)

    fun showProgressBar()

    fun showRemoveContainerView(orderLineId: String)

    fun showStopInfo(dropNumber: String, address: String)
}
