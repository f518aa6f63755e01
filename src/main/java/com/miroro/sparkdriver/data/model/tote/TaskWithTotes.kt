/*
 * Links one task and order to its totes; the missing-tote flag defaults to false.
 */
package com.miroro.sparkdriver.data.model.tote

import java.io.Serializable

data class TaskWithTotes(
    val taskId: String,
    val totes: List<Tote>,
    val orderId: String,
    val isMandatoryToteMissing: Boolean = false
) : Serializable
