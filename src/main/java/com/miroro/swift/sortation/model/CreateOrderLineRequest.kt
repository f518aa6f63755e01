/*
 * Holds the trip, optional task and line ids with an event status and time for an order-line
 * request.
 */
package com.miroro.swift.sortation.model

data class CreateOrderLineRequest(
    var tripId: String,
    var taskId: String? = null,
    var lineId: String,
    var eventStatus: String,
    var eventTime: Long,
)
