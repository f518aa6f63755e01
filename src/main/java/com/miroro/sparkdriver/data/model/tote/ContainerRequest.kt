/*
 * Carries an event time, optional coordinates that default to null, and the delivery tasks.
 */
package com.miroro.sparkdriver.data.model.tote

import java.io.Serializable

data class ContainerRequest(
    val eventTime: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val deliveryTasks: List<TaskWithTotes>
) : Serializable
