package com.miroro.compass.api.types

import java.util.HashMap

/**
 * Proximity states describe the application's relationship with a site
 * (entering, leaving or dwelling in a region).
 */
enum class ProximityState(val description: String) {
    ENTER ("region_enter"),
    EXIT ("region_exit"),
    DWELL ("region_dwell");

    companion object {
        val lookup = HashMap<String, ProximityState>()

        init {
            for (t in values()) {
                lookup[t.description] = t
            }
        }

        /**
         * Case-sensitive match on the description, e.g. "region_enter" gives ENTER; "ENTER" or
         * unknown text gives null.
         */
        fun getProximityStateByDescription(description: String): ProximityState? {
            return lookup[description]
        }
    }
}
