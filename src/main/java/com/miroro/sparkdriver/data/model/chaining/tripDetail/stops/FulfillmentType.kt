package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

/**
 * The stop extensions name the trip's fulfilment types under this package.
 */
typealias FulfillmentType = com.miroro.sparkdriver.data.model.trip.FulfillmentType
