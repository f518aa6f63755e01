package com.miroro.sparkdriver.features.trips.scanLoad.ui

import eu.davidea.flexibleadapter.items.a_2

/**
 * Callbacks from the package and bag issue list logic to its screen.
 */
interface IPackageBagIssueListView {
    fun showAssociateHelpBottomSheet()
    fun associateConfirmationBottomSheet()
    fun updateList(listItems: ArrayList<a_2<*>>)
    fun updateListitem(position: Int)
    fun enableContinueButton()
    fun showRemoveFromTripScreen()
}
