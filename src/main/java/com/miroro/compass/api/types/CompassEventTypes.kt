/*
 * Maps event description strings to event constants, each paired with a callback taking a message
 * and optional extra data; every callback given here is empty.
 */
package com.miroro.compass.api.types

import java.util.HashMap
import java.util.Locale

enum class CompassEventTypes(val description: String, val function: (String, Map<String, Any>?) -> Unit) {

    DEFAULT("", { message: String, extraData: Map<String, Any>? -> }),
    SCAN_LOCATION_LABEL("ScanLocationLabel", { message: String, extraData: Map<String, Any>? -> }),
    SCAN_ITEM("ScanItem", { message: String, extraData: Map<String, Any>? -> }),
    PRINT_LABEL("PrintLabel", { message: String, extraData: Map<String, Any>? -> }),
    CLOCK_IN("ClockIn", { message: String, extraData: Map<String, Any>? -> }),
    CLOCK_OUT("ClockOut", { message: String, extraData: Map<String, Any>? -> });

    companion object {
        val lookup = HashMap<String, CompassEventTypes>()

        /**
         * Keys are lowercased descriptions, so DEFAULT is stored under the empty string.
         */
        init {
            for( t in values()) {
                lookup[t.description.lowercase(Locale.getDefault())] = t
            }
        }

        /**
         * Case-insensitive lookup that falls back to DEFAULT: "CLOCKIN" gives CLOCK_IN, while
         * "Unknown" gives DEFAULT.
         */
        fun getCompassEventTypesByDescription(description: String): CompassEventTypes {
            val t = lookup[description.lowercase(Locale.getDefault())]
            return (t?: DEFAULT)
        }
    }
}
