/*
 * Bundles a market string, its BoosterOffer and a driver status into one serializable object.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.io.Serializable

data class BoosterOfferSlots(
  var market: String,
  var boosterOffer: BoosterOffer,
  var driverStatus: DriverBoosterOfferStatus
) : Serializable
