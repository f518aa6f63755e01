/*
 * Lists the connector styles drawn between trip-details rows. Callers use res as a background
 * resource: a colour for NONE and SOLID, and a drawable for DASHED.
 */
package com.miroro.sparkdriver.features.trips.ui

import com.miroro.sparkdriver.R

enum class TripDetailsLineType {
    NONE {
        override val res: Int
            get() = android.R.color.transparent
    },
    SOLID {
        override val res: Int
            get() = R.color.grey_cd
    },
    DASHED {
        override val res: Int
            get() = R.drawable.dashed_line
    },;

    abstract val res: Int
}
