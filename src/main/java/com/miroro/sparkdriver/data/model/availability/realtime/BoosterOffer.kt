/*
 * Pairs a booster-option flag with a Date, serializable as one value.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.io.Serializable
import java.util.Date

data class BoosterOffer(
  var enableBoosterOption: Boolean,
  var nextExpectedCall: Date
) : Serializable
