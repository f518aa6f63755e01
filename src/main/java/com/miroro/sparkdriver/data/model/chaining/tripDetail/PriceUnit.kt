/*
 * Looks up a price unit by name, ignoring case; null or unknown text yields NONE.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.util.Locale

enum class PriceUnit {
    NONE,
    USD;

    companion object {
        private val priceUnit = values().associateBy(PriceUnit::name)
        fun getByValue(value: String?) = priceUnit[value?.uppercase(Locale.ENGLISH)] ?: NONE
    }
}
