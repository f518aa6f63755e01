/*
 * Bundles a list of task ids with a list of TaskInfoItem identifiers into one immutable request
 * value.
 */
package com.miroro.sparkdriver.data.model.chaining.loadedLocation

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class LoadedLocationRequest(
    val taskIds: List<String>,
    val requestIdentifiers: List<TaskInfoItem>
)
