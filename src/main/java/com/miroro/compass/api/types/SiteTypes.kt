/*
 * Site kinds with display descriptions, plus a lookup by constant name.
 */
package com.miroro.compass.api.types

import java.util.HashMap

enum class SiteTypes(val description: String) {
    Store ("Store"),
    DC ("DistributionCenter"),
    HO ("HomeOffice");

    companion object {
        // keyed by enum name, not by description
        val lookup = HashMap<String, SiteTypes>()

        init {
            for( t in values()) {
                lookup[t.name] = t
            }
        }

        /**
         * Despite its name, this matches constant names: "DC" gives DC, "DistributionCenter" gives
         * null, and "Store" works either way.
         */
        fun getSiteTypeByDescription(description: String): SiteTypes? {
            return lookup[description]
        }
    }
}
