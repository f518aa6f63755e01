/*
 * Holds a trip's status and its delivery tasks with their totes.
 */
package com.miroro.sparkdriver.data.model.tote

import java.io.Serializable

data class ContainerInfo(
    val status: String,
    val tripId: String,
    val deliveryTasks: List<TaskWithTotes>
) : Serializable
