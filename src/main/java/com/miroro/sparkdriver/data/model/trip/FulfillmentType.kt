/*
 * Turns a text value into a fulfillment type and falls back to CURBSIDE when the text matches
 * none.
 */
package com.miroro.sparkdriver.data.model.trip

import java.util.Locale

enum class FulfillmentType {
    INSTORE, CURBSIDE, CUSTOM_ADDRESS, BOOTH;

    companion object {
        /**
         * Built once, keyed by exact constant name.
         */
        private val fulfillmentTypeValues = FulfillmentType.values().associateBy(FulfillmentType::name)

        fun getByValue(value: String?): FulfillmentType {
            // Locale.ENGLISH avoids locale-specific case mapping; "booth" becomes "BOOTH" and
            // matches, while null or "in store" yield CURBSIDE.
            return fulfillmentTypeValues[value?.uppercase(Locale.ENGLISH)] ?: CURBSIDE
        }
    }
}
