/*
 * Defines the two delivery priorities and maps text to them, falling back to REGULAR.
 */
package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class DeliveryPriority {
    /**
     * Gson reads both "REGULAR" and "DELIVERY_TODAY" as REGULAR.
     */
    @SerializedName(value = "REGULAR", alternate = ["DELIVERY_TODAY"])
    REGULAR,
    EXPRESS;

    fun isExpressDelivery() = this == EXPRESS

    companion object {
        private val deliveryPriority = DeliveryPriority.values().associateBy { it.name }

        /**
         * Upper-cases with the English locale, so "express" gives EXPRESS; null or unknown text
         * gives REGULAR.
         */
        fun getByValue(value: String?) =
            deliveryPriority[value?.uppercase(Locale.ENGLISH)] ?: REGULAR
    }
}
