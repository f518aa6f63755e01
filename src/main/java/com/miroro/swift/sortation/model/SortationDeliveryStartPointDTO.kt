/*
 * Delivery start point whose five fields may each be null.
 */
package com.miroro.swift.sortation.model

data class SortationDeliveryStartPointDTO(
    val deliveryStartPointName: String?,
    val deliveryStartPointDesc: String?,
    val latitude: Double?,
    val longitude: Double?,
    val doorNumber: String?
)
