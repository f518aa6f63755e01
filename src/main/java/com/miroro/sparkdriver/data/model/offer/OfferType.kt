package com.miroro.sparkdriver.data.model.offer

import java.util.Locale

/**
 * How an offer reaches drivers: to one driver, broadcast to several, or broadcast with a surge.
 * Read from JSON through OfferTypeAdapter; unknown text gives UNKNOWN.
 */
enum class OfferType {
    UNKNOWN,
    AVAILABLE,
    BROADCAST,
    BROADCAST_WITH_SURGE;

    fun isBroadcast() = this == BROADCAST

    fun isBroadCastWithSurge() = this == BROADCAST_WITH_SURGE

    companion object {
        fun getByValue(value: String?): OfferType =
            values().firstOrNull { it.name == value?.uppercase(Locale.ENGLISH) } ?: UNKNOWN
    }
}
