/*
 * Names the three kinds of instructions the pickup spot dialog can show and turns a stored name
 * back into one, ignoring case.
 */
package com.miroro.sparkdriver.features.trips.pickupSpot

import java.util.LinkedHashMap
import java.util.Locale

enum class InstructionType {
    DELIVERY_PICKUP_INSTRUCTIONS,
    RETURN_PICKUP_INSTRUCTIONS,
    DELIVERY_RETURN_INSTRUCTIONS;

    companion object {
        private val instructionTypeValues = LinkedHashMap<String, InstructionType>().apply {
            for (value in values()) {
                this[value.name] = value
            }
        }

        /**
         * The lookup uses the uppercased name with the root locale, and a null or unknown value
         * such as "pickup" falls back to DELIVERY_PICKUP_INSTRUCTIONS.
         */
        fun getByValue(value: String?): InstructionType {
           return instructionTypeValues[value?.uppercase(Locale.ROOT)] ?: DELIVERY_PICKUP_INSTRUCTIONS
        }
    }
}
