/*
 * Converts task details to rows filed under a caller-given trip id, and rows back to task details.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails

import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

interface TaskDetailsDBMapper {
    fun fromDomain(tripId: String, taskDetails: TaskDetails): TaskDetailsEntity
    fun toDomain(taskDetailsEntity: TaskDetailsEntity): TaskDetails
}
