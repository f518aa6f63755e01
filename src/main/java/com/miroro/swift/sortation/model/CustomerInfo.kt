/*
 * Serializable customer location built from coordinates and address parts, with helpers that
 * return comma-joined address text and a Maps LatLng.
 */
package com.miroro.swift.sortation.model

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import java.io.Serializable

data class CustomerInfo(
    val longitude: Double,
    val latitude: Double,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
) : Serializable {
    /**
     * Drops empty parts and leaves out state and country. For example, "1 Main St", "",
     * "Springfield" becomes "1 Main St, Springfield".
     */
    fun address(): String {
        return listOf(addressLine1, addressLine2, city)
            .filter { it.isNotNullOrEmpty() }
            .joinToString(", ")
    }

    /**
     * Same as address but also adds state; trip cards show this form.
     */
    fun sortAddress(): String {
        return listOf(addressLine1, addressLine2, city, state)
            .filter { it.isNotNullOrEmpty() }
            .joinToString(", ")
    }

    /**
     * LatLng takes latitude first, the reverse of the field order.
     */
    fun coordinate(): LatLng = LatLng(latitude, longitude)
}
