/*
 * Has two sources, and toLowercaseString gives each name lowercased with Locale.ROOT, for example
 * "nudge".
 */
package com.miroro.sparkdriver.data.model.availability.realtime

import java.util.Locale

enum class BoosterOfferSource {
  APP, NUDGE;

  fun toLowercaseString(): String = name.lowercase(Locale.ROOT)
}
