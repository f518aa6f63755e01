/*
 * Bundles task ids, the associateReceivingReturn string and TaskInfoItem identifiers into one
 * immutable request value.
 */
package com.miroro.sparkdriver.data.model.chaining.returns

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class TaskReturnUpdateRequest(
    val taskIds: List<String>,
    val associateReceivingReturn: String,
    val requestIdentifiers: List<TaskInfoItem>
)
