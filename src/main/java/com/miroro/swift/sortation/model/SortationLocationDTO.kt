/*
 * Location fields, each nullable; toSortationLocationData turns a null field, or a null DTO, into
 * "" or 0.0.
 */
package com.miroro.swift.sortation.model

data class SortationLocationDTO(
    val externalId: String?,
    val loadingDockNumber: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val latitude: Double?,
    val longitude: Double?
)
