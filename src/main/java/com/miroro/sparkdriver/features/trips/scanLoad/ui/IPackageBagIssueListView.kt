/*
 * Callbacks that a presenter uses to drive the package and bag issue list screen: bottom sheets,
 * list refreshes, the continue button and trip removal.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IPackageBagIssueListView {
    fun showAssociateHelpBottomSheet()
    fun associateConfirmationBottomSheet()
    fun updateList(listItems: List<AbstractFlexibleItem<*>>)
    fun updateListitem(position: Int)
    fun enableContinueButton()
    fun showRemoveFromTripScreen()
}
