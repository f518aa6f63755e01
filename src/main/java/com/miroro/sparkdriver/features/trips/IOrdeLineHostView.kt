/*
 * Calls a screen hosting order lines must answer: going back, order line warning and toolbar
 * state, the order line list for given task ids, and the order header. The trip id and request
 * identifiers may be left out.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

interface IOrdeLineHostView {
    fun navigateBack()
    fun orderLineWarningVisibility(isVisible: Boolean)
    fun setTitle(titleRes: String)
    fun setupLightStatusAndToolbar()
    fun showOrderLineListFragment(
        taskIds: List<String>,
        tripId: String? = null,
        requestIdentifiers: List<TaskInfoItem>? = null,
    )
    fun updateOrderHeader(osn: String?, itemCount: Int, eta: String, activityType: ActivityType? = null)
}
