/*
 * Nullable order line fields that OrderlineMapper converts into an OrderLine.
 */
package com.miroro.swift.sortation.model

data class OrderLineDTO(
    val id: String?,
    val lineId: String?,
    val stagingLocationId: String?,
    var lineStatus: OrderLineStatus?
)
