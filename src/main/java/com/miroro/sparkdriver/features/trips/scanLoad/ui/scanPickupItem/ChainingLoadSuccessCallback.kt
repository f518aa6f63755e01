/*
 * Hands the received TaskWithTotes list unchanged to the presenter's
 * handleToteListSuccessForChaining, and passes an empty list on as well.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes

internal class ChainingLoadSuccessCallback(
    private val presenter: ScanPickupItemsPresenter
) : (List<TaskWithTotes>) -> Unit {
    override fun invoke(taskWithTotes: List<TaskWithTotes>) {
        presenter.handleToteListSuccessForChaining(taskWithTotes)
    }
}
