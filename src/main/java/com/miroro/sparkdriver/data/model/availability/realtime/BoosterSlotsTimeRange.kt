/*
 * Pairs a market with a list of dates that defaults to empty.
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.io.Serializable
import java.util.Date

data class BoosterSlotsTimeRange(
  val market: String,
  val timeRange: List<Date> = emptyList()
) : Serializable
