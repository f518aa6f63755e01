package com.miroro.sparkdriver.features.trips.shuffleOrder

import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.a_2

/**
 * View contract for reordering a trip's remaining deliveries; rows are adapter items.
 */
interface IShuffleOrderView : IProgressView {
    fun navigateToNextScreen()
    fun setToolBarTitle()
    fun showShuffleError()
    fun showTaskList(taskList: List<a_2<*>>)
    fun showToolbarBackButton()
}
