/*
 * Builds map coordinates and a two-line postal address from a customer's fields.
 */
package com.miroro.sparkdriver.extensions

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.data.model.Customer

fun Customer.coordinate(): LatLng =
    LatLng(this.latitude, this.longitude)

/**
 * For example, lines "1 Main St" and "Apt 2" with Springfield, IL, 62701 give "1 Main St, Apt 2"
 * then "Springfield, IL, 62701".
 */
fun Customer.displayAddress(): String {
    val addressLines = mergeAddressLines()
    val city = city
    val state = state
    val zipCode = postalCode

    return buildString {
        append("$addressLines")
        append("\n")
        append("$city, $state")
        append(", $zipCode")
    }
}

/**
 * Null address lines are skipped and the rest are joined with ", ".
 */
fun Customer.mergeAddressLines() =
    arrayListOf<String>()
        .apply {
            addIfNotNull(addressLine1)
            addIfNotNull(addressLine2)
            addIfNotNull(addressLine3)
            addIfNotNull(addressLine4)
        }.joinToString()
