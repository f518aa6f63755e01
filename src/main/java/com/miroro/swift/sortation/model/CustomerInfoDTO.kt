/*
 * Nullable customer coordinates and address fields, which CustomerInfoMapper fills with defaults
 * when missing.
 */
package com.miroro.swift.sortation.model

data class CustomerInfoDTO(
    val longitude: Double?,
    val latitude: Double?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
)
