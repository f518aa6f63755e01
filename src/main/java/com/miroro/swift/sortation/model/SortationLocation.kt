package com.miroro.swift.sortation.model

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import java.io.Serializable

/**
 * A store, sort centre or delivery unit of a sortation trip, with its loading dock door.
 */
data class SortationLocation(
    val externalId: String,
    val loadingDockNumber: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val latitude: Double,
    val longitude: Double
) : Serializable {

    /** Street lines, city and state, empty parts dropped. */
    fun sortAddress(): String = join(addressLine1, addressLine2, city, state)

    /** sortAddress() with the postal code, for navigation apps. */
    fun fullAddress(): String = join(addressLine1, addressLine2, city, state, postalCode)

    fun coordinates(): LatLng = LatLng(latitude, longitude)

    private fun join(vararg parts: String) = parts.filter { it.isNotNullOrEmpty() }.joinToString(", ")
}

/**
 * A null DTO or field maps to "" for texts and 0.0 for coordinates.
 */
fun SortationLocationDTO?.toSortationLocationData(): SortationLocation = SortationLocation(
    this?.externalId ?: "",
    this?.loadingDockNumber ?: "",
    this?.addressLine1 ?: "",
    this?.addressLine2 ?: "",
    this?.city ?: "",
    this?.state ?: "",
    this?.postalCode ?: "",
    this?.latitude ?: 0.0,
    this?.longitude ?: 0.0
)
