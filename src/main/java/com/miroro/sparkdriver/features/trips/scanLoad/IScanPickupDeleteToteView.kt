/*
 * Callbacks a presenter uses to drive the pickup screen for deleting totes. They cover progress,
 * load and delete errors, the remove button's states, a single-tote warning, list refreshes and
 * scrolling to a row.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import eu.davidea.flexibleadapter.items.IFlexible

interface IScanPickupDeleteToteView : IProgress {

    fun showLoadTotesError()
    fun showDeleteError()
    fun showRemoveButton()
    fun hideRemoveButton()
    fun disableRemoveButton()
    fun showCanNotDeleteSingleToteWarning()
    fun hideCanNotDeleteSingleToteWarning()
    fun updateDeletedTote(toteId: String)
    fun updateTaskList()

    fun updateToteList(toteItems: List<IFlexible<*>>)

    fun updateSelectedTotes(selectedTote: ToteSelectionData)

    fun scrollToSelectedItem(position: Int)
}
