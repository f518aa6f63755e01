/*
 * Groups a stop's UI model, phone number, coordinates, navigation flag and contact details into
 * one immutable value with generated equality and copy.
 */
package com.miroro.sparkdriver.chaining.stoparrival.models

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel

/**
 * Only latLongSource may be null, and no field has a default, so every other value must be given
 * when it is built.
 */
data class StopDetailsViewInfo(
    val stopDetailsUiModel: StopDetailsUiModel,
    val phoneNumber: String,
    val addressLatLong: LatLng,
    val useAddressForNavigation: Boolean,
    val contactCustomerInfo: ContactCustomerInfo,
    val latLongSource: String?,
    val isReverseGeocodeVerified: Boolean,
)
