/*
 * Lists the nine instructions screen types and maps a string back to one of them by constant name.
 */
package com.miroro.sparkdriver.chaining.shared.instructions.models

import java.util.Locale

enum class InstructionsScreenType {
    PHARMACY_IN_STORE_PICK_UP, PHARMACY_CURBSIDE_PICK_UP, IN_STORE_PICK_UP,
    CURBSIDE_PICKUP, BOOTH_PICKUP, COLLECT_RETURN, PHARMACY_RETURN_ORDER, BOOTH_RETURN_ORDER, RETURN_ORDER;

    companion object {
        private val instructionsScreenTypeValues = InstructionsScreenType.values().associateBy { it.name }

        @Throws(IllegalArgumentException::class)
        fun getByValue(value: String) = instructionsScreenTypeValues[value.uppercase(Locale.ENGLISH)]
            ?: throw IllegalArgumentException("no InstructionScreenType for the given value")
    }
}
