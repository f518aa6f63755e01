package com.miroro.swift.sortation.model

import java.io.Serializable

/**
 * The trip's start point as DeliveryStartPointMapper fills it.
 */
data class SortationDeliveryStartPoint(
    val sortCenterName: String,
    val scAddress: String,
    val latitude: Double,
    val longitude: Double,
    val doorNo: String
) : Serializable
