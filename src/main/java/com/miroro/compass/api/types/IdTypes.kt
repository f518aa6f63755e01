/*
 * Lists identifier kinds with their descriptions; only GENERIC sets usesEncodedMapLocation.
 */
package com.miroro.compass.api.types

import java.util.HashMap

enum class IdTypes(val description: String, val usesEncodedMapLocation: Boolean = false) {

    UPC("UPC"),
    ASSET("ASSET_SCAN"),
    GENERIC("GENERIC", true),

    AISLE("AISLE"),
    PART("PART"),
    ITEM("ITEM");

    companion object {
        val lookup = HashMap<String, IdTypes>()

        init {
            for( t in values()) {
                lookup[t.description] = t
            }
        }

        /**
         * Exact, case-sensitive match on description: "ASSET_SCAN" gives ASSET, while "ASSET" or
         * "upc" gives null.
         */
        fun getIdTypes(desc: String): IdTypes? {
            return lookup[desc]
        }
    }
}
