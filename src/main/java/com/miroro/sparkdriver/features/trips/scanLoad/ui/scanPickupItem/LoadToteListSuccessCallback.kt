/*
 * Hands the received Task list unchanged to the presenter's handleSuccess, with no filtering or
 * checks of its own.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.data.model.Task

internal class LoadToteListSuccessCallback(
    private val presenter: ScanPickupItemsPresenter
) : (List<Task>) -> Unit {
    override fun invoke(taskList: List<Task>) {
        presenter.handleSuccess(taskList)
    }
}
