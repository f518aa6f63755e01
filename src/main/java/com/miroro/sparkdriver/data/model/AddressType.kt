/*
 * Enumerates address kinds and maps free-form strings to them case-insensitively, falling back to
 * NONE.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable
import java.util.Locale

enum class AddressType : Serializable {
    APARTMENT,
    HOUSE,
    BUSINESS,
    OTHER,
    BUILDING,
    NONE;

    companion object {
        private val addressTypeValues: Map<String, AddressType> =
                values().associateBy { addressType -> addressType.name }

        fun getByValue(value: String?): AddressType {
            // For example, "apartment" becomes APARTMENT and matches; null or an unknown word
            // misses the map and yields NONE.
            return addressTypeValues[value?.toUpperCase(Locale.ENGLISH)] ?: NONE
        }
        fun isApartment(value: String?): Boolean {
            return getByValue(value).equals(APARTMENT)
        }
    }
}
