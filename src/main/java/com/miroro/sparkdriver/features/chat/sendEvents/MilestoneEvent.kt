package com.miroro.sparkdriver.features.chat.sendEvents

import java.util.Locale

enum class MilestoneEvent {
  DELIVERY_STARTED,
  ORDER_CANCELLED,
  ORDER_DELIVERED,
  UNKNOWN;

  companion object {
    /**
     * Keyed by constant name, e.g. "ORDER_DELIVERED".
     */
    private val milestoneEvent = MilestoneEvent.values().associateBy(MilestoneEvent::name)

    /**
     * Checks and returns the matching enum class from [MilestoneEvent] for the passed string. If no matching enum class is
     * found, the UNKNOWN milestone event is returned.
     *
     * @param value String value to search in [MilestoneEvent]
     * @return MilestoneEvent that matches with the string or UNKNOWN milestone event
     */
    fun getByValue(value: String?) : MilestoneEvent {
      // Input is uppercased first: "order_cancelled" gives ORDER_CANCELLED; null or no match gives
      // UNKNOWN.
      return milestoneEvent[value?.uppercase(Locale.ROOT)] ?: UNKNOWN
    }
  }
}
