/*
 * Names the marker icons used in trip details. Each constant overrides res with its own drawable
 * resource id.
 */
package com.miroro.sparkdriver.features.trips.ui

import com.miroro.sparkdriver.R

enum class TripDetailsIconType {
    DROP_PIN {
        override val res: Int
            get() = R.drawable.drop_pin_dark_blue
    },
    DROP_PIN_GREEN {
        override val res: Int
            get() = R.drawable.drop_pin_green
    },
    DROP_PIN_ORANGE {
        override val res: Int
            get() = R.drawable.drop_pin_orange
    },
    DROP_PIN_RED {
        override val res: Int
            get() = R.drawable.drop_pin_red
    },
    STORE_DOT {
        override val res: Int
            get() = R.drawable.store_dot
    },;

    /**
     * Abstract, so any new constant must supply a drawable id or the enum will not compile.
     */
    abstract val res: Int
}
