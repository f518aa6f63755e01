package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.TripStatus

/**
 * The body of a trip status post. A picker trip is named by tripExternalId (and its store), any
 * other trip by tripId. deliveryDate is in epoch seconds, eventTime in epoch milliseconds.
 */
data class TripEventStatus(
    var tripId: String? = null,
    var tripExternalId: String? = null,
    var status: TripStatus? = null,
    var storeId: Long? = null,
    var deliveryDate: Long? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var eventTime: Long? = null
)
