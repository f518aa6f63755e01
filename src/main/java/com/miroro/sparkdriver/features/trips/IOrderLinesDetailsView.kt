/*
 * Opens a task's order line details; the warning shows by default.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.Task

interface IOrderLinesDetailsView {
    fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean = true)
}
