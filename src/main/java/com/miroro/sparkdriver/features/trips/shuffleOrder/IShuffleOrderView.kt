/*
 * Lists the callbacks a shuffle-order presenter can make on its screen: progress, title, back
 * button, errors, task items and navigation.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder

import com.miroro.sparkdriver.features.IProgressView
import eu.davidea.flexibleadapter.items.IFlexible

interface IShuffleOrderView : IProgressView {
    fun navigateToNextScreen()
    fun setToolBarTitle()
    fun showShuffleError()
    fun showTaskList(taskList: List<IFlexible<*>>)
    fun showToolbarBackButton()
}
