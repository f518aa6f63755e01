/*
 * Request body carrying task ids, their matching TaskInfoItem identifiers and a refresh flag.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.totes

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class  ToteRequestPayload (
    val taskIds: List<String>,
    val requestIdentifiers: List<TaskInfoItem>,
    val refresh:Boolean
)
