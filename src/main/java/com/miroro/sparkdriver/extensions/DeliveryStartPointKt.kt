/*
 * Reads a delivery start point as a map LatLng, treats custom-address fulfilment as a return, and
 * checks for a usable store phone.
 */
package com.miroro.sparkdriver.extensions

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType

fun DeliveryStartPoint.coordinate(): LatLng = LatLng(
    latitude.toDouble(), longitude.toDouble()
)

fun DeliveryStartPoint.isReturn(): Boolean = fulfillmentType == FulfillmentType.CUSTOM_ADDRESS

/**
 * Null, empty or whitespace-only numbers count as absent.
 */
fun DeliveryStartPoint.hasStorePhoneNumber(): Boolean = storePhoneNumber.isNullOrBlank().not()
