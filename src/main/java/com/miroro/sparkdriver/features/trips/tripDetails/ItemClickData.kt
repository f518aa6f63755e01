/*
 * Immutable holder of a trip id and task ids, plus task info items and a timestamp that both
 * default to null.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class ItemClickData(val tripId: String, val taskIds: List<String>, val requestIdentifiers: List<TaskInfoItem>? = null, val timeStamp: String? = null)
