/*
 * Mutable, serializable record of an order line status event and its time.
 */
package com.miroro.swift.sortation.model

import java.io.Serializable

class OrderLineEventStatus(
    var tripId: String?,
    var taskId: String?,
    var lineId: String?,
    var eventTime: Long,
    var eventStatus: OrderLineStatus?,
    var barcodeType: String? = null,
) : Serializable
