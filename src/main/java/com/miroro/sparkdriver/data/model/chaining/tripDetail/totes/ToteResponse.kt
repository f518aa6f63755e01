/*
 * Holds the returned delivery tasks, each as a TaskWithTotes entry.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.totes

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes

data class ToteResponse (
    val deliveryTasks: List<TaskWithTotes>
)
