/*
 * Converts Task into DeliveryTask and flattens delivery tasks into string-keyed maps; JvmName sets
 * the Java class name.
 */
@file:JvmName("ReshuffleRequestKt")

package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.Task

fun listToMap(tasks: List<DeliveryTask>): Map<String, Any> {
    val m: MutableMap<String, Any> = LinkedHashMap()
    // Keys are positions as strings: [a, b] becomes {"0": a's map, "1": b's map}, kept in
    // insertion order.
    for ((index, value) in tasks.withIndex()) {
        m[index.toString()] = value.toMap()
    }
    return m
}

fun Task.mapToDeliveryTask(): DeliveryTask {
    return DeliveryTask(
        taskId = id,
        orderId = orderId,
        eventStatus = deliveryStatus,
        dropNumber = dropNumber
    )
}

fun DeliveryTask.toMap(): Map<String, Any?> {
    return mapOf(
        "taskId" to taskId,
        "orderId" to orderId,
        "eventStatus" to eventStatus,
        "dropNumber" to dropNumber
    )
}
