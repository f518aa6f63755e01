/*
 * Serializable order line whose status can change while its identifiers stay fixed.
 */
package com.miroro.swift.sortation.model

import java.io.Serializable

data class OrderLine(
    val id: String,
    val lineId: String,
    val clippedLineId: String,
    val stagingLocationId: String,
    var lineStatus: OrderLineStatus
) : Serializable
