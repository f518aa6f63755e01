package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * The place of a stop: a store or a customer's address, with where to navigate to. fulfillmentType
 * and addressType stay raw strings, read through FulfillmentType and AddressType.getByValue.
 */
data class AccessPoint(
    val id: String? = null,
    val clientId: Int? = null,
    val name: String? = null,
    val store: String? = null,
    val logo: String? = null,
    val pickUpImageURL: String? = null,
    val address: Address,
    val phone: Phone? = null,
    val latLong: LatLong = LatLong(),
    val fulfillmentType: String? = null,
    val addressType: String? = null,
    val useAddressForNavigation: Boolean = false,
    val latLongSource: String? = null,
    val isReverseGeocodeVerifiedWithGoogleApi: Boolean = false,
    val isHighConfidenceLatLong: Boolean = false
) : Serializable
