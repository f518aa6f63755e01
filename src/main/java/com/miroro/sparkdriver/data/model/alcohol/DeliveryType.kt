/*
 * Lists the delivery types and turns incoming strings into them without regard to case, with
 * ALCOHOL as the default.
 */
package com.miroro.sparkdriver.data.model.alcohol

import java.util.Locale

enum class DeliveryType {
    ALCOHOL;

    companion object {
        private val deliveryTypeValues =
            values().map { newDeliveryType -> newDeliveryType.name to newDeliveryType }.toMap()

        // Unknown or missing values fall back to ALCOHOL
        fun getByValue(value: String?): DeliveryType {
            // For example, "alcohol" upper-cases to the key ALCOHOL, while null or "beer" finds no
            // key and also yields ALCOHOL.
            return deliveryTypeValues[value?.uppercase(Locale.ENGLISH)] ?: ALCOHOL
        }
    }
}
