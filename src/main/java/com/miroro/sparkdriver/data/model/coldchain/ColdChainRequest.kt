/*
 * Holds a list of task ID strings and a list of TaskInfoItem identifiers in one request value.
 */
package com.miroro.sparkdriver.data.model.coldchain

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class ColdChainRequest(
    val taskIds : List<String>,
    val requestIdentifiers : List<TaskInfoItem>
)
